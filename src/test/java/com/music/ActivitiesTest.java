/*
 * Drives the main menu's activity list as a user would: it opens the first activity and checks its
 * title, its songs and its details dialog, then backs out twice to the menu. It then opens the
 * full activity list through the menu's last row and checks that picking an entry there fills the
 * same songs form.
 */
package com.music;

import static org.junit.Assert.assertEquals;

import com.music.form.contain.ActivitySongs;
import com.music.list.content.BasicMusicContent;
import com.sun.lwuit.TextArea;

import org.junit.Test;

public class ActivitiesTest {

	@Test
	public void anActivityShowsItsSongsAndDetailsAndTheFullListWorksTheSame() throws Exception {
		Phone.menu();
		// DOWN moves focus from the tab list into the activity list and onto its second row, so UP
		// is needed to return to the first activity before FIRE opens it.
		Phone.press(Phone.DOWN, Phone.UP, Phone.FIRE);
		Phone.waitFor("the activity's songs", () -> Phone.current() == ActivitySongs.asForm
				&& Phone.find(ActivitySongs.asForm, com.sun.lwuit.List.class) != null);
		assertEquals("星河演唱會", ((TextArea) Phone.find(ActivitySongs.asForm, TextArea.class)).getText());
		com.sun.lwuit.List songs = Phone.list();
		assertEquals(4, songs.getModel().getSize());
		assertEquals("星河之歌", ((BasicMusicContent) songs.getModel().getItemAt(0)).getSongName());

		Phone.press(Phone.SOFT_LEFT);
		assertEquals("下載林曉雨新歌即可參加抽獎，抽出演唱會門票十張。",
				((TextArea) Phone.find(Phone.waitForTitle("活動內容"), TextArea.class)).getText());
		Phone.press(Phone.SOFT_RIGHT);
		assertEquals(ActivitySongs.asForm, Phone.current());
		// On both forms the first command stands on the right soft key and acts as back, so two
		// presses return to the main menu.
		Phone.press(Phone.SOFT_RIGHT);
		assertEquals(HomeMidlet.startMenu, Phone.current());

		// The DOWNs run to the sixth row, 更多.., whose FIRE opens 熱門活動 with its six entries.
		Phone.press(Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.FIRE);
		Phone.waitForTitle("熱門活動");
		assertEquals(6, Phone.list().getModel().getSize());
		// DOWN then FIRE picks the second entry, which refills ActivitySongs.asForm, so the same
		// form now shows 夏日海風祭.
		Phone.press(Phone.DOWN, Phone.FIRE);
		Phone.waitFor("the second activity", () -> Phone.current() == ActivitySongs.asForm);
		assertEquals("夏日海風祭", ((TextArea) Phone.find(ActivitySongs.asForm, TextArea.class)).getText());
	}
}
