package com.music;

import static org.junit.Assert.assertEquals;

import com.sun.lwuit.TextArea;

import org.junit.Test;

public class AboutTest {

	@Test
	public void aboutShowsItsTextAndReturns() throws Exception {
		HomeMidlet home = Phone.menu();
		// On the reversed soft keys the left one holds the form's second command, here the one
		// that opens 說明.
		Phone.press(Phone.SOFT_LEFT);
		assertEquals("星光通訊音樂台提供即時\n的音樂資訊與服務。",
				((TextArea) Phone.find(Phone.waitForTitle("說明"), TextArea.class)).getText());
		Phone.press(Phone.SOFT_RIGHT);
		assertEquals(HomeMidlet.startMenu, Phone.current());
		// a text whose length is a multiple of the line length keeps its last characters
		assertEquals("abc\ndef\ngh", home.fitTextLine("abcdefgh", 4));
	}
}
