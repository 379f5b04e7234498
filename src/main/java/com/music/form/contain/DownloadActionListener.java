/*
 * Routes the download screen's command presses by command id: 1 leaves for the given form, 2
 * pauses and 3 replays the player kept in the Download's player field.
 */
package com.music.form.contain;

import com.sun.lwuit.Command;
import com.sun.lwuit.Form;
import com.sun.lwuit.animations.CommonTransitions;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

final class DownloadActionListener implements ActionListener {
	private Form form;
	private final Download download;

	public DownloadActionListener(Download download, Form form) {
		this.download = download;
		this.form = form;
	}

	public final void actionPerformed(ActionEvent ae) {
		Command command = ae.getCommand();
		switch (command.getId()) {
		case 1: // BACK
			// The player is cancelled and set to null before leaving, so later pause or replay
			// presses find null and do nothing.
			if (download.player != null) {
				download.player.cancel();
				download.player = null;
			}
			form.setTransitionInAnimator(CommonTransitions.createSlide(
					CommonTransitions.SLIDE_HORIZONTAL, true, 400));
			form.show();
			break;
		case 2: // PAUSE
			if (download.player != null)
				download.player.pause();
			break;
		case 3: // REPLAY
			if (download.player != null)
				download.player.replay();
			break;
		}
	}
}
