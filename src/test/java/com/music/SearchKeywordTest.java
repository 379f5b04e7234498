/*
 * Searches by a typed keyword on the fourth tab of 歌曲搜尋, where FIRE opens a MIDP TextBox on the
 * phone's own display instead of an LWUIT form. Each search fills that box, sends its OK command
 * straight to the box's listener and then presses 確定. A singer, a title and a keyword without any
 * match are tried in turn.
 */
package com.music;

import static org.junit.Assert.assertEquals;

import com.music.form.contain.SearchSongs;
import com.music.list.content.BasicMusicContent;
import com.sun.lwuit.Form;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

import org.junit.Test;

public class SearchKeywordTest {

	/** Types the keyword in the host's TextBox, confirms it, then presses 確定. */
	private static com.sun.lwuit.List searchFor(Form search, String keyword) throws Exception {
		Phone.waitFor("the search form", () -> Phone.current() == search);
		Phone.press(Phone.FIRE);
		// The TextBox shows on the running MIDlet's MIDP Display, not on LWUIT's Display, so it is
		// looked up there.
		javax.microedition.lcdui.Display host = javax.microedition.lcdui.Display.getDisplay(HomeMidlet.homeMidlet);
		Phone.waitFor("the text box", () -> host.getCurrent() instanceof TextBox);
		Displayable box = host.getCurrent();
		((TextBox) box).setString(keyword);
		((CommandListener) box).commandAction(new Command("OK", Command.OK, 1), box);
		// Back on the search form, DOWN then FIRE presses 確定 below the keyword field.
		Phone.press(Phone.DOWN, Phone.FIRE);
		Phone.waitFor("the results", () -> Phone.current() == SearchSongs.searchSongsForm
				&& Phone.find(SearchSongs.searchSongsForm, com.sun.lwuit.List.class) != null);
		return Phone.list();
	}

	@Test
	public void anOwnKeywordShowsTheSongsThatMatchIt() throws Exception {
		Form search = Phone.search(3);
		com.sun.lwuit.List found = searchFor(search, "Mira");
		assertEquals(3, found.getModel().getSize());
		assertEquals("Blue Window", ((BasicMusicContent) found.getModel().getItemAt(0)).getSongName());
		// SOFT_RIGHT leaves the results for the search form, and UP puts focus back on the keyword
		// field before the next search.
		Phone.press(Phone.SOFT_RIGHT, Phone.UP);
		assertEquals("海風", ((BasicMusicContent) searchFor(search, "海風").getSelectedItem()).getSongName());
		Phone.press(Phone.SOFT_RIGHT, Phone.UP);
		// A keyword with no match still opens the results form, with an empty list rather than an
		// error.
		assertEquals(0, searchFor(search, "沒有這首").getModel().getSize());
	}
}
