/*
 * Checks the ringtone tab for a non-member: FIRE there asks in 答鈴申裝確認; the first command declines
 * and returns to the menu, and the second applies, which 來電答鈴 confirms. After that, the tabbed
 * ringtone form opens.
 */
package com.music;

import static org.junit.Assert.assertEquals;

import com.sun.lwuit.TabbedPane;

import org.junit.Test;

public class RingtoneApplyTest {

	/** A non-member is asked to apply; once applied, the four tabs show and wrap around. */
	@Test
	public void theRingtoneTabAsksANonMemberThenShowsTheTabs() throws Exception {
		Phone.menu();
		Phone.press(Phone.RIGHT, Phone.RIGHT, Phone.RIGHT, Phone.FIRE);
		assertEquals("您目前不是答鈴\n用戶，是否直接\n申裝？", Phone.dialog("答鈴申裝確認"));
		Phone.press(Phone.SOFT_RIGHT);
		Phone.waitFor("the main menu", () -> Phone.current() == HomeMidlet.startMenu);

		Phone.press(Phone.FIRE);
		Phone.dialog("答鈴申裝確認");
		Phone.press(Phone.SOFT_LEFT);
		assertEquals("答鈴申裝已申請", Phone.dialog("來電答鈴"));
		Phone.press(Phone.SOFT_RIGHT);
		Phone.waitFor("the main menu", () -> Phone.current() == HomeMidlet.startMenu);

		// DOWN then FIRE opens the tabbed form, which starts on tab 1; two LEFTs wrap from 1 to 0
		// to 3, and RIGHT wraps from 3 back to 0.
		Phone.press(Phone.DOWN, Phone.FIRE);
		Phone.waitFor("the tabs", () -> Phone.find(Phone.current(), TabbedPane.class) != null);
		TabbedPane tabs = (TabbedPane) Phone.find(Phone.current(), TabbedPane.class);
		assertEquals(1, tabs.getSelectedIndex());
		Phone.press(Phone.LEFT, Phone.LEFT);
		assertEquals(3, tabs.getSelectedIndex());
		Phone.press(Phone.RIGHT);
		assertEquals(0, tabs.getSelectedIndex());
	}
}
