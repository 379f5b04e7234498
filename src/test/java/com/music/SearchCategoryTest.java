/*
 * Opens 歌曲搜尋 on its first tab and picks the second category. It checks that the five songs found
 * open their own forms and that back returns through the results to the search form.
 */
package com.music;

import static org.junit.Assert.assertEquals;

import com.music.form.contain.SearchSongs;
import com.music.list.content.BasicMusicContent;
import com.sun.lwuit.Form;

import org.junit.Test;

public class SearchCategoryTest {

	@Test
	public void aCategoryShowsItsSongsWhichOpenTheirForms() throws Exception {
		Form search = Phone.search(0);
		assertEquals("華語流行", Phone.list().getSelectedItem());
		// DOWN moves from 華語流行 to the next category; its results open with Summer Line selected,
		// so FIRE opens that song's form.
		Phone.press(Phone.DOWN, Phone.FIRE);
		Phone.waitFor("the results", () -> Phone.current() == SearchSongs.searchSongsForm
				&& Phone.find(SearchSongs.searchSongsForm, com.sun.lwuit.List.class) != null);
		assertEquals(5, Phone.list().getModel().getSize());
		assertEquals("Summer Line", ((BasicMusicContent) Phone.list().getSelectedItem()).getSongName());
		Phone.press(Phone.FIRE);
		Phone.waitForTitle("Summer Line");
		Phone.press(Phone.SOFT_RIGHT);
		assertEquals(SearchSongs.searchSongsForm, Phone.current());
		Phone.press(Phone.SOFT_RIGHT);
		assertEquals(search, Phone.current());
	}
}
