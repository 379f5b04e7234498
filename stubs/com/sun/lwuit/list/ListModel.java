/*
 * Stand-in for LWUIT's list model, written for this project: the items a List shows.
 */
package com.sun.lwuit.list;

import java.util.Vector;

public class ListModel {
	private final Vector items = new Vector();

	public ListModel(Object[] items) {
		for (int i = 0; items != null && i < items.length; i++) {
			this.items.addElement(items[i]);
		}
	}

	public int getSize() {
		return items.size();
	}

	public Object getItemAt(int index) {
		return index >= 0 && index < items.size() ? items.elementAt(index) : null;
	}

	public void addItem(Object item) {
		items.addElement(item);
	}

	public void removeItem(int index) {
		items.removeElementAt(index);
	}
}
