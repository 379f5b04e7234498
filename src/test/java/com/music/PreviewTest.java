/*
 * Plays a song preview from the song form and checks the player through the form's commands and
 * the volume label at the bottom. Volume moves in steps of ten, the first command toggles between
 * 暫停 and 播放, the end of the media brings back 播放, and a song with no audio leaves only 返回.
 */
package com.music;

import static org.junit.Assert.assertEquals;

import com.sun.lwuit.Form;
import com.sun.lwuit.Label;

import org.junit.Test;

public class PreviewTest {

	/**
	 * Joins the command names in the form's order; the first name listed is the one on the right
	 * soft key.
	 */
	private static String commands() {
		Form f = Phone.current();
		String names = "";
		for (int i = 0; i < f.getCommandCount(); i++) {
			names += f.getCommand(i).getCommandName() + " ";
		}
		return names.trim();
	}

	private static Label volume() {
		Form f = Phone.current();
		// The player adds its volume label as the form's last component; any other last label
		// gives null, which also signals that no player is shown.
		Label last = (Label) f.getComponentAt(f.getComponentCount() - 1);
		return last.getText().startsWith("音量") ? last : null;
	}

	@Test
	public void previewPlaysPausesEndsAndGoesBack() throws Exception {
		HomeMidlet home = Phone.rank();
		Phone.press(Phone.DOWN, Phone.UP, Phone.FIRE);
		Form song = Phone.waitForTitle("星河之歌");
		Phone.press(Phone.FIRE);
		Phone.waitFor("the player", () -> volume() != null && commands().equals("暫停 返回"));
		assertEquals("音量： - 50 +", volume().getText());
		Phone.press(Phone.RIGHT);
		assertEquals("音量： - 60 +", volume().getText());
		// Two LEFTs from 60 give 40, which is read from the shared HomeMidlet.gVol rather than
		// from the label.
		Phone.press(Phone.LEFT, Phone.LEFT);
		assertEquals(40, HomeMidlet.gVol);
		Phone.press(Phone.SOFT_RIGHT);
		assertEquals("播放 返回", commands());
		Phone.press(Phone.SOFT_RIGHT);
		assertEquals("暫停 返回", commands());
		// With no key pressed, the preview is expected to play to its end and bring back the 播放
		// command.
		Phone.waitFor("the end of the media", () -> commands().equals("播放 返回"));
		Phone.press(Phone.SOFT_LEFT);
		assertEquals(song, Phone.current());

		// a song whose WAV the portal doesn't have: only 返回
		Phone.press(Phone.SOFT_RIGHT, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.FIRE);
		Phone.waitForTitle("歌曲排行");
		Phone.press(Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.FIRE);
		Phone.waitForTitle("Night Drive");
		Phone.press(Phone.FIRE);
		// The player is expected to fail on the missing audio while staying on Night Drive,
		// leaving only 返回 and no volume label.
		Phone.waitFor("the failure", () -> commands().equals("返回") && Phone.current().getTitle().equals("Night Drive"));
		assertEquals(null, volume());
	}
}
