/*
 * A named command that shows HomeMidlet.startMenu when fired; it serves as the back command of the
 * full activity subject list.
 */
package com.music.list.listener;

import com.music.HomeMidlet;
import com.sun.lwuit.Command;
import com.sun.lwuit.events.ActionEvent;

final class ReturnCommand extends Command {
	ReturnCommand(ActivitySubjectListener asl, String name) {
		super(name);
	}

	public final void actionPerformed(ActionEvent ae) {
		HomeMidlet.startMenu.show();
	}
}
