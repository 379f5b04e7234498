/*
 * A close command that fetches the owner's back form through HelpCommand.getBackForm, gives it a
 * 400 ms horizontal slide and shows it.
 */
package com.music.form.contain;

import com.sun.lwuit.Command;
import com.sun.lwuit.animations.CommonTransitions;
import com.sun.lwuit.events.ActionEvent;

final class CloseCommand extends Command {
	private final HelpCommand owner;

	CloseCommand(HelpCommand owner, String cmdName) {
		super(cmdName);
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent ae) {
		HelpCommand.getBackForm(owner).setTransitionInAnimator(
				CommonTransitions.createSlide(
						CommonTransitions.SLIDE_HORIZONTAL, true, 400));
		HelpCommand.getBackForm(owner).show();
	}
}
