package com.music;

import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Display;
import com.sun.lwuit.Form;

/**
 * Test helper: starts HomeMidlet in MicroEmulator's headless mode, in this JVM, and presses the
 * phone's keys through the LWUIT stand-in's Display as a user would.
 */
public class Phone {
	public static final int SOFT_LEFT = -6, SOFT_RIGHT = -7, FIRE = -5, UP = -1, DOWN = -2, LEFT = -3,
			RIGHT = -4;

	public static void start() {
		org.microemu.app.Headless.main(new String[] { "--usesystemclassloader", "--device",
				"org/microemu/device/large/device.xml", "com.music.HomeMidlet" });
	}

	public interface Condition {
		boolean holds() throws Exception;
	}

	/** Waits up to ten seconds for the condition; fails the test when it never holds. */
	public static void waitFor(String what, Condition c) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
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
		return Display.getInstance() == null ? null : Display.getInstance().getCurrent();
	}

	/** Presses and releases a key, then lets the event thread handle it. */
	public static void press(int keyCode) throws Exception {
		Display.getInstance().keyPressed(keyCode);
		Display.getInstance().keyReleased(keyCode);
		Thread.sleep(150);
	}

	/** The first component of that class in the container's tree, or null. */
	public static Component find(Container c, Class type) {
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
}
