/*
 * Stand-in for LWUIT's ActionEvent, written for this project: what fired (a component or a
 * command) and, for a game key listener, the game action.
 */
package com.sun.lwuit.events;

import com.sun.lwuit.Command;

public class ActionEvent {
	private final Object source;
	private final int keyEvent;

	public ActionEvent(Object source) {
		this(source, -1);
	}

	public ActionEvent(Object source, int keyEvent) {
		this.source = source;
		this.keyEvent = keyEvent;
	}

	public Object getSource() {
		return source;
	}

	public Command getCommand() {
		return source instanceof Command ? (Command) source : null;
	}

	public int getKeyEvent() {
		return keyEvent;
	}
}
