/*
 * Stand-in for LWUIT's Command, written for this project: a soft key choice; a subclass may act in
 * actionPerformed before the form's command listener is told.
 */
package com.sun.lwuit;

import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

public class Command implements ActionListener {
	private final String name;
	private final int id;

	public Command(String name) {
		this(name, 0);
	}

	public Command(String name, int id) {
		this.name = name;
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public String getCommandName() {
		return name;
	}

	public void actionPerformed(ActionEvent evt) {
	}
}
