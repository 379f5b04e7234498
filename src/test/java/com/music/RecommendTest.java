/*
 * Checks the recommend tab, two RIGHTs from the menu's first tab: five songs and a closing 更多..
 * row, which opens 熱門單曲推薦 with seven songs.
 */
package com.music;

import static org.junit.Assert.assertEquals;

import com.music.list.content.BasicMusicContent;

import org.junit.Test;

public class RecommendTest {

	@Test
	public void fiveRecommendedSongsThenTheFullList() throws Exception {
		HomeMidlet home = Phone.menu();
		Phone.press(Phone.RIGHT, Phone.RIGHT);
		Phone.waitFor("the recommend list", () -> HomeMidlet.startMenu.contains(home.reclist));
		assertEquals(6, home.reclist.getModel().getSize());
		assertEquals("更多..", ((BasicMusicContent) home.reclist.getModel().getItemAt(5)).getSongName());

		Phone.press(Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.FIRE);
		Phone.waitForTitle("熱門單曲推薦");
		assertEquals(7, Phone.list().getModel().getSize());
	}
}
