/*
 * The start command's launcher (not part of the app): it opens the MIDlet in MicroEmulator's large
 * 240x320 phone, and ends with it.
 */
package portal;

public class Launcher {
	public static void main(String[] args) throws Exception {
		org.microemu.app.Main.main(new String[] { "--usesystemclassloader", "--quit", "--device",
				"org/microemu/device/large/device.xml", "com.music.HomeMidlet" });
	}
}
