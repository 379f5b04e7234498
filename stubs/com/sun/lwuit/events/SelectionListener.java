/*
 * Stand-in for LWUIT's SelectionListener, written for this project.
 */
package com.sun.lwuit.events;

public interface SelectionListener {
	void selectionChanged(int oldSelected, int newSelected);
}
