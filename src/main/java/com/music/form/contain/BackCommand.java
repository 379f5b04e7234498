/*
 * A menu command that slides its DownloadRingtoneListener owner's form back in with a 400 ms
 * horizontal slide and shows it.
 */
package com.music.form.contain;

import com.sun.lwuit.Command;
import com.sun.lwuit.animations.CommonTransitions;
import com.sun.lwuit.events.ActionEvent;

final class BackCommand extends Command {
	private final DownloadRingtoneListener owner;

	BackCommand(DownloadRingtoneListener owner, String cmdName) {
		super(cmdName);
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent ae) {
		owner.form.setTransitionInAnimator(CommonTransitions.createSlide(
				CommonTransitions.SLIDE_HORIZONTAL, true, 400));
		owner.form.show();
	}
}
