/*
 * Back command of the activity text form: it slides back to the static ActivitySongs.asForm. The
 * listener passed to the constructor is not kept.
 */
package com.music.form.contain;

import com.sun.lwuit.Command;
import com.sun.lwuit.animations.CommonTransitions;
import com.sun.lwuit.animations.Transition;
import com.sun.lwuit.events.ActionEvent;

final class TextBackCommand extends Command {
	TextBackCommand(ActivityCommandListener activityCommandListener, String name) {
		super(name);
	}
	public final void actionPerformed(ActionEvent event) {
		Transition slide = CommonTransitions.createSlide(CommonTransitions.SLIDE_HORIZONTAL, true, 400);
		ActivitySongs.asForm.setTransitionInAnimator(slide);
		ActivitySongs.asForm.show();
	}
}
