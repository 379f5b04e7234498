package com.music;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertEquals;

import com.music.animation.Progress;
import com.sun.lwuit.Label;

import org.junit.Test;

public class StartTest {

	@Test
	public void startShowsTheCoverWithItsProgress() throws Exception {
		Phone.start();
		Phone.waitFor("the start form", new Phone.Condition() {
			public boolean holds() {
				return Phone.current() == HomeMidlet.startMenu && HomeMidlet.startMenu != null;
			}
		});
		Progress bar = (Progress) Phone.find(HomeMidlet.startMenu, Progress.class);
		assertNotNull(bar);
		assertEquals("下載中....", ((Label) Phone.find(HomeMidlet.startMenu, Label.class)).getText());
	}
}
