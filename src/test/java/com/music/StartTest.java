/*
 * Starts the app through MicroEmulator's headless mode without a proxy set and checks the start
 * form, which later becomes the main menu, for a Progress component and its loading label.
 */
package com.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.music.animation.Progress;
import com.sun.lwuit.Label;

import org.junit.Test;

public class StartTest {

	/** No portal answers here: the cover stays, with its progress bar. */
	@Test
	public void startShowsTheCoverWithItsProgress() throws Exception {
		Phone.start();
		Phone.waitFor("the start form", () -> Phone.current() == HomeMidlet.startMenu);
		// find gives the first Label in the tree, and the test expects it to be the loading text.
		assertNotNull(Phone.find(HomeMidlet.startMenu, Progress.class));
		assertEquals("下載中....", ((Label) Phone.find(HomeMidlet.startMenu, Label.class)).getText());
	}
}
