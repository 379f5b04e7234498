/*
 * Checks key handling on the main menu's tabs: RIGHT and LEFT move the tab list's selection and
 * swap the list shown below it, even while that list holds focus, and DOWN hands focus to the
 * shown list. A tab's list, once loaded, is reused when the tab is shown again.
 */
package com.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sun.lwuit.Label;

import org.junit.Test;

public class MenuKeysTest {

	/** Left and right switch tabs; rank and recommend load on their first visit and are kept. */
	@Test
	public void leftAndRightSwitchTabsAndUpDownEnterTheList() throws Exception {
		HomeMidlet home = Phone.menu();
		Phone.press(Phone.RIGHT);
		Phone.waitFor("the rank list", () -> HomeMidlet.startMenu.contains(home.ranklist));
		assertEquals(1, home.mlist.getSelectedIndex());
		assertSame(HomeMidlet.res.getImage("bar_02.gif"), ((Label) Phone.find(HomeMidlet.startMenu, Label.class)).getIcon());
		Phone.press(Phone.DOWN);
		assertTrue(home.ranklist.hasFocus());
		// Remembers the rank list so the later assertSame can prove that a second visit reuses it.
		Object rank = home.ranklist;
		// RIGHT switches tabs even though the rank list now holds focus.
		Phone.press(Phone.RIGHT);
		Phone.waitFor("the recommend list", () -> HomeMidlet.startMenu.contains(home.reclist));
		Phone.press(Phone.LEFT);
		Phone.waitFor("the kept rank list", () -> HomeMidlet.startMenu.contains(home.ranklist));
		assertSame(rank, home.ranklist);
		// LEFT goes back to the activity tab, and DOWN then enters its list on row 1.
		Phone.press(Phone.LEFT, Phone.DOWN);
		assertTrue(home.actlist.hasFocus());
		assertEquals(1, home.actlist.getSelectedIndex());
	}
}
