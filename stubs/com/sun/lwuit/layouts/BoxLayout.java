/*
 * Stand-in for LWUIT's BoxLayout, written for this project: one row or one column.
 */
package com.sun.lwuit.layouts;

public class BoxLayout extends Layout {
	public static final int X_AXIS = 1, Y_AXIS = 2;
	private final int axis;

	public BoxLayout(int axis) {
		this.axis = axis;
	}

	public int getAxis() {
		return axis;
	}
}
