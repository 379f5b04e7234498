/*
 * Stand-in for LWUIT's FlowLayout, written for this project: rows from left to right, aligned by
 * Component.LEFT, CENTER or RIGHT.
 */
package com.sun.lwuit.layouts;

import com.sun.lwuit.Component;

public class FlowLayout extends Layout {
	private final int align;

	public FlowLayout() {
		this(Component.LEFT);
	}

	public FlowLayout(int align) {
		this.align = align;
	}

	public int getAlign() {
		return align;
	}
}
