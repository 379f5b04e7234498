package com.music.form.contain;

import com.sun.lwuit.Display;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

final class DownloadVolumeListener implements ActionListener {
	private final Download download;

	DownloadVolumeListener(Download download) {
		this.download = download;
	}

	/**
	 * The right key raises the volume and the left key lowers it; the player must not be null
	 * here.
	 */
	public final void actionPerformed(ActionEvent ae) {
		int key = ae.getKeyEvent();
		switch (key) {
		case Display.GAME_RIGHT:
			download.player.setVol("right");
			break;
		case Display.GAME_LEFT:
			download.player.setVol("left");
			break;
		}
	}
}
