/*
 * Opens 歌曲搜尋 on its third tab, which lists hot keywords, and checks that the selected keyword 林曉雨
 * finds three songs, the third of them 微光.
 */
package com.music;

import static org.junit.Assert.assertEquals;

import com.music.form.contain.SearchSongs;
import com.music.list.content.BasicMusicContent;

import org.junit.Test;

public class SearchHotKeywordTest {

	@Test
	public void aHotKeywordShowsTheSongsThatMatchIt() throws Exception {
		Phone.search(2);
		assertEquals("林曉雨", Phone.list().getSelectedItem());
		Phone.press(Phone.FIRE);
		Phone.waitFor("the results", () -> Phone.current() == SearchSongs.searchSongsForm
				&& Phone.find(SearchSongs.searchSongsForm, com.sun.lwuit.List.class) != null);
		assertEquals(3, Phone.list().getModel().getSize());
		assertEquals("微光", ((BasicMusicContent) Phone.list().getModel().getItemAt(2)).getSongName());
	}
}
