/*
 * Checks the update path: a portal that reports version 1.1 makes the app show 軟體版本更新 at start.
 * Its first command hands the download URL to the platform and ends the MIDlet.
 */
package portal;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.music.HomeMidlet;
import com.music.Phone;

import java.util.Vector;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.ui.Message;

public class VersionUpdateTest {

	@Test
	public void aNewerVersionIsHandedToThePlatformAndTheAppEnds() throws Exception {
		final Vector messages = new Vector();
		// Collects each message text MicroEmulator reports; this is how the handed-on URL is seen.
		Message.addListener((level, title, text, e) -> messages.addElement(text));
		PortalServer portal = new PortalServer();
		// Setting the portal's version record to 1.1 is what makes the app ask for an update.
		portal.records.get("version").get(0)[1] = "1.1";
		// start(0) takes a free port; the app reaches the portal only through the HTTP proxy
		// properties set next, as Phone.menu does.
		int port = portal.start(0).getAddress().getPort();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
		Phone.start();
		Phone.waitForTitle("軟體版本更新");
		HomeMidlet home = HomeMidlet.homeMidlet;
		Phone.press(Phone.SOFT_RIGHT);
		Phone.waitFor("the URL handed on", () -> messages.size() > 0);
		assertTrue(messages.elementAt(0).toString().endsWith("http://music.example/download/music.jad"));
		Phone.waitFor("the app's end", () -> MIDletBridge.getCurrentMIDlet() != home);
		assertNotSame(home, MIDletBridge.getCurrentMIDlet());
	}
}
