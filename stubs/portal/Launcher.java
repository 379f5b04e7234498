/*
 * The start command's launcher (not part of the app): it starts the portal server stand-in on a
 * free loopback port, points this JVM's HTTP proxy at it, then opens the MIDlet in MicroEmulator's
 * large 240x320 phone. The emulator ends this JVM, and the server with it, when the app ends.
 */
package portal;

public class Launcher {
	public static void main(String[] args) throws Exception {
		int port = new PortalServer().start(0).getAddress().getPort();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
		org.microemu.app.Main.main(new String[] { "--usesystemclassloader", "--quit", "--device",
				"org/microemu/device/large/device.xml", "com.music.HomeMidlet" });
	}
}
