/*
 * Checks that choosing download on a song hands the order URL to the platform, which shows up as a
 * message text collected by MicroEmulator's message listener.
 */
package com.music;

import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;
import org.microemu.app.ui.Message;

public class OrderTest {

	@Test
	public void downloadHandsTheOrderUrlToThePlatform() throws Exception {
		final Vector messages = new Vector();
		Message.addListener((level, title, text, e) -> messages.addElement(text));
		HomeMidlet home = Phone.rank();
		// DOWN enters the rank list on its second row, 夜空的信, whose product ID S002 the order URL
		// carries.
		Phone.press(Phone.DOWN, Phone.FIRE);
		Phone.waitForTitle("夜空的信");
		// Two DOWNs then FIRE press the download button on the song form.
		Phone.press(Phone.DOWN, Phone.DOWN, Phone.FIRE);
		Phone.waitFor("the order", () -> messages.size() > 0);
		assertTrue(messages.elementAt(0).toString().endsWith(
				"http://shop.example/XHTML/Order_Product_CM.jsp?ProductID=S002&ProductType=01&SourceType=00"));
	}
}
