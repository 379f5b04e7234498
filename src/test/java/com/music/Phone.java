package com.music;

import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Display;
import com.sun.lwuit.Form;
import com.sun.lwuit.List;

import portal.PortalServer;

/**
 * Test helper: starts HomeMidlet in MicroEmulator's headless mode, in this JVM, against the portal
 * server stand-in on a free loopback port, and presses the phone's keys through the LWUIT
 * stand-in's Display as a user would. With the app's reversed soft keys, a form's first command
 * stands on the right soft key and its second on the left.
 */
public class Phone {
	/**
	 * Negative raw key codes, passed as they are to Display.keyPressed.
	 */
	public static final int SOFT_LEFT = -6, SOFT_RIGHT = -7, FIRE = -5, UP = -1, DOWN = -2, LEFT = -3,
			RIGHT = -4;

	public static void start() {
		// --usesystemclassloader loads the MIDlet in this JVM's class loader, so the tests read
		// HomeMidlet's static fields directly.
		org.microemu.app.Headless.main(new String[] { "--usesystemclassloader", "--device",
				"org/microemu/device/large/device.xml", "com.music.HomeMidlet" });
	}

	/** Starts the app against that portal and waits for its main menu. */
	public static HomeMidlet menu(PortalServer portal) throws Exception {
		// Port 0 lets the server pick a free port; the proxy properties route the app's HTTP there
		// whatever host its URLs name.
		int port = portal.start(0).getAddress().getPort();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
		start();
		// All three must hold, since the activity list may be added after the form shows.
		waitFor("the main menu", () -> HomeMidlet.homeMidlet.menuFocusMode
				&& current() == HomeMidlet.startMenu && HomeMidlet.startMenu.contains(HomeMidlet.homeMidlet.actlist));
		return HomeMidlet.homeMidlet;
	}

	public static HomeMidlet menu() throws Exception {
		return menu(new PortalServer());
	}

	/** Opens the main menu's rank tab and waits for its list. */
	public static HomeMidlet rank() throws Exception {
		HomeMidlet home = menu();
		press(RIGHT);
		waitFor("the rank list", () -> HomeMidlet.startMenu.contains(home.ranklist));
		return home;
	}

	/** Opens 歌曲搜尋 on that tab through the 搜尋 tab's buttons, and waits for its lists. */
	public static Form search(int tab) throws Exception {
		HomeMidlet home = menu();
		// The search names must be loaded before the 搜尋 tab's buttons are pressed.
		waitFor("the search lists", () -> HomeMidlet.hotSearchName != null);
		// Four RIGHTs reach the 搜尋 tab; each DOWN then moves one button on, so tab picks the 歌曲搜尋
		// tab that opens.
		press(RIGHT, RIGHT, RIGHT, RIGHT);
		for (int i = 0; i < tab; i++) {
			press(DOWN);
		}
		press(FIRE);
		return waitForTitle("歌曲搜尋");
	}

	/** Waits for a dialog with that title, and returns its text. */
	public static String dialog(String title) throws Exception {
		return ((com.sun.lwuit.TextArea) find(waitForTitle(title), com.sun.lwuit.TextArea.class)).getText();
	}

	public interface Condition {
		boolean holds() throws Exception;
	}

	/** Waits up to ten seconds for the condition; fails the test when it never holds. */
	public static void waitFor(String what, Condition c) throws Exception {
		// Ten seconds from now, polled every 50 ms.
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			// A RuntimeException, such as from a form that is not there yet, counts as not yet.
			try {
				if (c.holds()) {
					return;
				}
			} catch (RuntimeException e) {
				// not there yet
			}
			Thread.sleep(50);
		}
		throw new AssertionError("never happened: " + what);
	}

	public static Form current() {
		// Null before the app has created its Display.
		return Display.getInstance() == null ? null : Display.getInstance().getCurrent();
	}

	/** Waits for a form with that title to show. */
	public static Form waitForTitle(String title) throws Exception {
		// A null current form throws here, which waitFor counts as not yet.
		waitFor("the form " + title, () -> title.equals(current().getTitle()));
		return current();
	}

	/** Presses and releases keys, then lets the event thread handle them. */
	public static void press(int... keyCodes) throws Exception {
		for (int keyCode : keyCodes) {
			Display.getInstance().keyPressed(keyCode);
			Display.getInstance().keyReleased(keyCode);
			// The 150 ms lets the event thread handle the key before the next key or an assertion;
			// the tests rely on it instead of waiting.
			Thread.sleep(150);
		}
	}

	/** The first component of that class in the container's tree, or null. */
	public static Component find(Container c, Class type) {
		// Depth first: a child's subtree is searched before its later siblings.
		for (int i = 0; i < c.getComponentCount(); i++) {
			Component child = c.getComponentAt(i);
			if (type.isInstance(child)) {
				return child;
			}
			if (child instanceof Container) {
				Component found = find((Container) child, type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Waits for a list to show on the current form, and returns it. */
	public static List list() throws Exception {
		waitFor("a list", () -> find(current(), List.class) != null);
		return (List) find(current(), List.class);
	}
}
