package com.music.form.contain;

import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

final class DownloadVolumeListener implements ActionListener {
	private final Download download;

	DownloadVolumeListener(Download download) {
		this.download = download;
	}

	/**
	 * Right key (5) raises the volume and left key (2) lowers it; the player must not be null
	 * here.
	 */
	public final void actionPerformed(ActionEvent ae) {
		int key = ae.getKeyEvent();
		switch (key) {
		case 5:
			download.player.setVol("right");
			break;
		case 2:
			download.player.setVol("left");
			break;
		}
	}
}
