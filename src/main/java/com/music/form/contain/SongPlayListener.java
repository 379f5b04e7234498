/*
 * Plays a preview or music video for a download. The pressed button's label, looked up in the
 * download's button map, picks the media URL. A player form with the album cover is then shown,
 * and a NetworkPlayer is started on its own thread with the download's back, play and pause
 * commands. The left and right game keys go to DownloadVolumeListener.
 */
package com.music.form.contain;

import com.music.HomeMidlet;
import com.music.mplayer.NetworkPlayer;
import com.sun.lwuit.Component;
import com.sun.lwuit.Display;
import com.sun.lwuit.Form;
import com.sun.lwuit.Label;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.BorderLayout;

final class SongPlayListener implements ActionListener {

	private final Download download;

	SongPlayListener(Download download) {
		this.download = download;
	}

	public final void actionPerformed(ActionEvent event) {
		String mediaUrl = null;
		Download.setSelectedKey(download,(String) Download.getButtonLabels(download)
				.get(event.getSource()));
		// In debug mode, the preview URL is built from the content ID: an ID of 1234567 gives
		// .../12/34/1234567.wav. Otherwise the content's own WAV URL is used.
		if (Download.getSelectedKey(download).equals("試聽")) {
			if (HomeMidlet.debug) {
				mediaUrl = "http://172.30.14.32/audiobank/RBT/rbt/"
						+ download.content.getID().substring(0, 2) + '/'
						+ download.content.getID().substring(2, 4) + '/'
						+ download.content.getID() + ".wav";
			} else {
				mediaUrl = download.content.getWavUrl();
			}
		} else if (Download.getSelectedKey(download).equals("MV")) {
			if (HomeMidlet.debug) {
				mediaUrl = "http://172.30.110.46/phantom.mpg";
			} else {
				mediaUrl = download.content.getMvUrl();
			}
		}

		Form playerForm = new Form();
		final Label albumCover = new Label();
		albumCover.setIcon(download.content.getAlbumImg());
		albumCover.setAlignment(Component.CENTER);
		
		playerForm.addGameKeyListener(Display.GAME_RIGHT,
				new DownloadVolumeListener(download));
		playerForm.addGameKeyListener(Display.GAME_LEFT, new DownloadVolumeListener(
				download));
		playerForm.setLayout(new BorderLayout());
		playerForm.setTitle(download.content.getSongName());
		playerForm.addComponent(BorderLayout.CENTER, albumCover);
		playerForm.setCommandListener(new DownloadActionListener(download,Download.getContentForm(
				download)));
		playerForm.show();
		// If the label matched neither 試聽 nor MV, mediaUrl is still null at this point.
		download.player = new NetworkPlayer(Download.getSelectedKey(download), mediaUrl, playerForm,
				Download.getBackCommand(download), Download.getPlayCommand(download),
				Download.getPauseCommand(download), download.loadingDialog);
		// The player runs on its own thread, and the loading dialog is shown only after that
		// thread has started.
		Thread playerThread = new Thread(download.player);
		playerThread.start();
		Download.showLoadingDialog(download);
	}
}
