/*
 * Checks that help opened from the full rank chart shows the chart's own text, and that back
 * returns first to that chart and then to the main menu.
 */
package com.music;

import static org.junit.Assert.assertEquals;

import com.sun.lwuit.Form;
import com.sun.lwuit.TextArea;

import org.junit.Test;

public class HelpTest {

	@Test
	public void helpShowsItsTextAndReturnsToItsScreen() throws Exception {
		HomeMidlet home = Phone.rank();
		// These DOWNs reach 更多.., the rank list's sixth row, which opens the full 歌曲排行 chart.
		Phone.press(Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.FIRE);
		Form chart = Phone.waitForTitle("歌曲排行");
		Phone.press(Phone.SOFT_LEFT);
		assertEquals("音樂台歌曲總排行", ((TextArea) Phone.find(Phone.waitForTitle("說明"), TextArea.class)).getText());
		Phone.press(Phone.SOFT_RIGHT);
		assertEquals(chart, Phone.current());
		Phone.press(Phone.SOFT_RIGHT);
		assertEquals(HomeMidlet.startMenu, Phone.current());
	}
}
