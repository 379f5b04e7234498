/*
 * Stand-in for LWUIT's Button, written for this project: a focusable label that tells its action
 * listeners when fire is pressed on it.
 */
package com.sun.lwuit;

import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

import java.util.Vector;

public class Button extends Label {
	private final Vector listeners = new Vector();

	public Button(String text) {
		super(text);
		setFocusable(true);
	}

	public Button(Image icon) {
		super(icon);
		setFocusable(true);
	}

	public void addActionListener(ActionListener l) {
		listeners.addElement(l);
	}

	boolean handleKey(int gameAction) {
		if (gameAction != Display.GAME_FIRE) {
			return false;
		}
		fire(listeners, new ActionEvent(this));
		return true;
	}

	static void fire(Vector listeners, ActionEvent evt) {
		ActionListener[] l = new ActionListener[listeners.size()];
		listeners.copyInto(l);
		for (int i = 0; i < l.length; i++) {
			l[i].actionPerformed(evt);
		}
	}
}
