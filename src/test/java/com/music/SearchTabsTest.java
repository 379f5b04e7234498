/*
 * Opens 歌曲搜尋 on its second tab and checks that LEFT and RIGHT wrap around its four tabs. It also
 * checks that help shows the search text and that back returns through the search form to the main
 * menu.
 */
package com.music;

import static org.junit.Assert.assertEquals;

import com.sun.lwuit.TabbedPane;
import com.sun.lwuit.TextArea;

import org.junit.Test;

public class SearchTabsTest {

	@Test
	public void leftAndRightWrapAroundTheTabsAndBackReturns() throws Exception {
		TabbedPane tabs = (TabbedPane) Phone.find(Phone.search(1), TabbedPane.class);
		assertEquals(1, tabs.getSelectedIndex());
		assertEquals("情歌精選", Phone.list().getSelectedItem());
		// Two RIGHTs go from tab 1 to tab 3, the last one; one more wraps to 0, and LEFT wraps
		// back to 3.
		Phone.press(Phone.RIGHT, Phone.RIGHT);
		assertEquals(3, tabs.getSelectedIndex());
		Phone.press(Phone.RIGHT);
		assertEquals(0, tabs.getSelectedIndex());
		Phone.press(Phone.LEFT);
		assertEquals(3, tabs.getSelectedIndex());
		Phone.press(Phone.SOFT_LEFT);
		assertEquals("音樂台歌曲搜尋", ((TextArea) Phone.find(Phone.waitForTitle("說明"), TextArea.class)).getText());
		Phone.press(Phone.SOFT_RIGHT);
		Phone.waitForTitle("歌曲搜尋");
		Phone.press(Phone.SOFT_RIGHT);
		assertEquals(HomeMidlet.startMenu, Phone.current());
	}
}
