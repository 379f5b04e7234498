/*
 * Checks the main menu right after start: the tab bar's label shows the first tab picture, the
 * five-entry tab list holds focus, and the activity list holds five activities and then a 更多..
 * row.
 */
package com.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.music.list.content.ActivitySubjectContent;
import com.sun.lwuit.Label;

import org.junit.Test;

public class MainMenuTest {

	@Test
	public void theMenuShowsItsTabsCommandsAndFirstActivities() throws Exception {
		HomeMidlet home = Phone.menu();
		// assertSame passes only when the resource file returns the very Image object that the
		// label holds, not an equal copy.
		assertSame(HomeMidlet.res.getImage("bar_01.gif"), ((Label) Phone.find(HomeMidlet.startMenu, Label.class)).getIcon());
		assertEquals(5, home.mlist.getModel().getSize());
		assertTrue(home.mlist.hasFocus());
		assertEquals(6, home.actlist.getModel().getSize());
		assertEquals("星河演唱會", ((ActivitySubjectContent) home.actlist.getModel().getItemAt(0)).getSubjectName());
		assertEquals("更多..", ((ActivitySubjectContent) home.actlist.getModel().getItemAt(5)).getSubjectName());
	}
}
