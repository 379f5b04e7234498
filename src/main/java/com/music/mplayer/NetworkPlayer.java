/*
 * Plays one media URL on its own thread and keeps an LWUIT form's commands in step with the
 * player's state. run() creates and realizes the Player and applies the shared volume
 * HomeMidlet.gVol. After a failure it shows only the back command; otherwise it adds pause, back
 * and a volume label, and in 試聽 mode it starts playback. cancel(), pause(), replay() and setVol()
 * lock the same monitor as run()'s final block, and playerUpdate() reacts to player events.
 */
package com.music.mplayer;

import com.music.HomeMidlet;
import com.sun.lwuit.Command;
import com.sun.lwuit.Dialog;
import com.sun.lwuit.Form;
import com.sun.lwuit.Label;
import com.sun.lwuit.layouts.BorderLayout;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.media.control.VolumeControl;

public class NetworkPlayer extends Thread implements PlayerListener  {
	private Player player;
	private String mediaUrl;
	private boolean loadFailed = false;
	private Form form;
	private Command backCommand, replayCommand, pauseCommand;
	private boolean paused = false;
	private String playMode;
	private Dialog dialog;

	private VolumeControl control;
	private Label labelVol = new Label();

	public NetworkPlayer(String playMode, String mediaUrl, Form form, Command back, Command replay, Command pause,
			Dialog dialog) {
		this.dialog = dialog;
		this.playMode = playMode;
		this.mediaUrl = mediaUrl;
		replayCommand = replay;
		pauseCommand = pause;
		backCommand = back;
		this.form = form;
	}

	/**
	 * Changes the level in steps of 10 and mirrors it into the label and HomeMidlet.gVol. Only
	 * "right" or "left" changes it: 30 with "right" becomes 40, while 100 does not rise and 10
	 * does not fall. control is set by run(), so this needs run() to have realized the player
	 * first.
	 */
	public synchronized void setVol(String direction) {
		int tempLevel = control.getLevel();
		if (direction.equals("right")) {
			if (tempLevel < 100)
				tempLevel += 10;
		} else if (direction.equals("left")) {
			if (tempLevel > 10)
				tempLevel -= 10;
		}
		control.setLevel(tempLevel);

		labelVol.setText("音量： - " + control.getLevel() + " +");
		HomeMidlet.gVol = control.getLevel();
	}

	public void run() {
		boolean openOK = false;
		try {
			player = Manager.createPlayer(mediaUrl);
			player.realize();
			openOK = true;

			// If the volume control lookup throws, openOK is already true but loadFailed is set,
			// so the failure branch below still runs.
			control = (VolumeControl) player.getControl("VolumeControl");
			control.setLevel(HomeMidlet.gVol);

			labelVol.setText("音量： - " + control.getLevel() + " +");
		} catch (Exception e) {
			loadFailed = true;
		}
		// When creation or realize fails, or the user has already left, the player is closed, only
		// the back command is added and the loading dialog is dismissed, so the user can leave.
		// cancel() waits while this block runs, so it never finds a half-started player.
		synchronized (this) {
			if (!openOK || loadFailed) {
				if (player != null) {
					player.close();
					player = null;
				}
				dialog.dispose();
				form.addCommand(backCommand);
			} else {
				form.addCommand(pauseCommand);
				form.addCommand(backCommand);
				
				// 底部 音量显示
				form.addComponent(BorderLayout.SOUTH, labelVol);
				
				
				// Only this mode prefetches, starts playback and closes the dialog here; in other
				// modes the player stays realized and this method leaves the dialog up.
				if (playMode.equals("試聽")) {
					try {
						player.prefetch();
						player.start();

						dialog.dispose();
					} catch (MediaException ex) {
						ex.printStackTrace();
						// the player never started: only 返回 is left
						dialog.dispose();
						form.removeAllCommands();
						form.addCommand(backCommand);
					}
				}

				// Registered only on the success path, so playerUpdate() only hears from a player
				// that opened.
				player.addPlayerListener(this);

			}
		}
	}

	/**
	 * Setting loadFailed before closing makes a still-running run() take the failure branch if it
	 * has not reached that check yet.
	 */
	public synchronized void cancel() {
		loadFailed = true;
		if (player != null) {
			player.deallocate();
			player.close();
			player = null;
		}

	}

	public void replay() {

		synchronized (this) {

			if (player != null) {
				try {
					player.start();
					paused = false;
					form.removeAllCommands();
					form.addCommand(pauseCommand);
					form.addCommand(backCommand);

					form.refreshTheme();
				} catch (MediaException ex) {
					ex.printStackTrace();
				}
			}
		}
	}

	/**
	 * paused becomes true only if stop() succeeds; replay() calls start() again and clears it.
	 */
	public void pause() {

		synchronized (this) {

			if (player != null) {
				try {
					player.stop();
					paused = true;

					form.removeAllCommands();
					form.addCommand(replayCommand);
					form.addCommand(backCommand);

					form.refreshTheme();
				} catch (MediaException ex) {
					ex.printStackTrace();
				}
			}
		}

	}

	public boolean isPlayerPaused() {
		return paused;
	}

	/**
	 * Any event that leaves the player PREFETCHED, such as a stop or the end of the media, turns
	 * the commands into replay and back.
	 */
	public void playerUpdate(Player player, String event, Object eventData) {
		if (player.getState() == Player.PREFETCHED) {
			try {
				this.player = player;

				form.removeAllCommands();
				form.addCommand(replayCommand);
				form.addCommand(backCommand);

			} catch (Exception ex) {

			}
		}

	}

}
