/*
 * Checks that song pictures arrive after the rank list is shown and replace the default image.png.
 * The song form then shows a cover 135 pixels wide and gives focus to its first button.
 */
package com.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import com.music.list.content.BasicMusicContent;
import com.sun.lwuit.Button;
import com.sun.lwuit.Label;

import org.junit.Test;

public class SongDetailTest {

	@Test
	public void aSongOpensItsFormWithCoverNameSingerAndButtons() throws Exception {
		HomeMidlet home = Phone.rank();
		BasicMusicContent song = (BasicMusicContent) home.ranklist.getModel().getItemAt(0);
		// the pictures arrive after the list shows: the album cover is 192 pixels wide
		Phone.waitFor("the pictures", () -> song.getAlbumImg().getWidth() == 192 && song.getImg().getWidth() == 40);
		// The loaded picture must be a new Image, not the shared default from the resource file.
		assertNotSame(HomeMidlet.res.getImage("image.png"), song.getImg());

		// DOWN enters the rank list on its second row, and UP returns to the first, 星河之歌.
		Phone.press(Phone.DOWN, Phone.UP, Phone.FIRE);
		Phone.waitForTitle("星河之歌");
		Label cover = (Label) Phone.find(Phone.current(), Label.class);
		assertEquals(135, cover.getIcon().getWidth());
		assertEquals(true, ((Button) Phone.find(Phone.current(), Button.class)).hasFocus());
		Phone.press(Phone.SOFT_RIGHT);
		assertEquals(HomeMidlet.startMenu, Phone.current());
	}
}
