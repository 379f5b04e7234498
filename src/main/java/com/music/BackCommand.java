/*
 * Command that reshows the shared HomeMidlet main form when triggered, whatever screen is current.
 */
package com.music;

import com.sun.lwuit.Command;
import com.sun.lwuit.events.ActionEvent;

final class BackCommand extends Command {


	BackCommand(HomeMidlet midlet, String title) {
		super(title);
	}

	public final void actionPerformed(ActionEvent ae) {
		HomeMidlet.startMenu.show();
	}
}
