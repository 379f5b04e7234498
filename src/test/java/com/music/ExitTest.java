/*
 * Checks that exit asks first: on 音樂台 the first command returns to the menu with the same MIDlet
 * still running, and the second ends the MIDlet.
 */
package com.music;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {

	@Test
	public void exitAsksFirstThenEnds() throws Exception {
		HomeMidlet home = Phone.menu();
		Phone.press(Phone.SOFT_RIGHT);
		Phone.waitForTitle("音樂台");
		Phone.press(Phone.SOFT_RIGHT);
		assertEquals(HomeMidlet.startMenu, Phone.current());
		assertEquals(home, MIDletBridge.getCurrentMIDlet());
		Phone.press(Phone.SOFT_RIGHT);
		Phone.waitForTitle("音樂台");
		Phone.press(Phone.SOFT_LEFT);
		// The end shows as MicroEmulator's current MIDlet changing away from this one, which can
		// lag the key press, hence the wait.
		Phone.waitFor("the app's end", () -> MIDletBridge.getCurrentMIDlet() != home);
	}
}
