/*
 * Handles the two commands of the activity-songs screen by command ID. ID 1 slides back to the
 * activity's main form. ID 2 opens a read-only form that shows the activity's subtitle text in a
 * large monospace font. Any other ID is ignored.
 */
package com.music.form.contain;

import com.sun.lwuit.Command;
import com.sun.lwuit.Font;
import com.sun.lwuit.Form;
import com.sun.lwuit.TextArea;
import com.sun.lwuit.animations.CommonTransitions;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.BorderLayout;

final class ActivityCommandListener implements ActionListener {

	private final ActivitySongs activity;

	ActivityCommandListener(ActivitySongs activity) {
		this.activity = activity;
	}


	public final void actionPerformed(ActionEvent event) {
		Command command = event.getCommand();

		// Dispatch uses the numeric command ID, so the commands this listener serves must be
		// created with IDs 1 and 2.
		switch (command.getId()) {
		case 1:
			activity.showThis = false;
			activity.mainForm.setTransitionInAnimator(CommonTransitions.createSlide(CommonTransitions.SLIDE_HORIZONTAL, true, 400));
			activity.mainForm.show();
			break;
		case 2:
			Form activityForm = new Form("活動內容");
			TextArea activityTextArea = new TextArea(activity.subtitle, 5, 10);
			activityTextArea.setEditable(false);
			activityTextArea.getStyle().setFont(Font.createSystemFont(
			      Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_LARGE));
			// This back command returns to the static ActivitySongs.asForm, not to mainForm.
			TextBackCommand backCommand = new TextBackCommand(this, "返回");
			activityForm.setLayout(new BorderLayout());
			activityForm.addComponent(BorderLayout.CENTER, activityTextArea);
			activityForm.addCommand(backCommand);
			activityForm.show();
			break;
		default:
			break;
		}
	}
}
