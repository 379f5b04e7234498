package com.music;

import static org.junit.Assert.assertEquals;

import com.music.list.listener.ActivitySubjectListener;

import org.junit.Test;

public class FitTextLineTest {

	/** A text whose length is a multiple of the line length keeps its last characters. */
	@Test
	public void theActivityTitleKeepsItsLastCharacters() {
		ActivitySubjectListener listener = new ActivitySubjectListener(null);
		// Lines break every 11 characters: 24 gives 11 + 11 + 2, and 14 gives 11 + 3.
		assertEquals("abcdefghijk\nlmnopqrstuv\nwx", listener.FitTextLine("abcdefghijklmnopqrstuvwx"));
		assertEquals("abcdefghijk\nlmn", listener.FitTextLine("abcdefghijklmn"));
	}
}
