/*
 * Stand-in for LWUIT's LookAndFeel, written for this project: which soft key holds which command.
 */
package com.sun.lwuit.plaf;

public class LookAndFeel {
	private boolean reverseSoftButtons;

	public void setReverseSoftButtons(boolean reverse) {
		reverseSoftButtons = reverse;
	}

	public boolean isReverseSoftButtons() {
		return reverseSoftButtons;
	}
}
