/*
 * Stand-in for LWUIT's Border, written for this project: no line, or a rounded outline.
 */
package com.sun.lwuit.plaf;

public class Border {
	private final int arcWidth, arcHeight, color;

	private Border(int arcWidth, int arcHeight, int color) {
		this.arcWidth = arcWidth;
		this.arcHeight = arcHeight;
		this.color = color;
	}

	public static Border createEmpty() {
		return new Border(-1, -1, -1);
	}

	public static Border createRoundBorder(int arcWidth, int arcHeight) {
		return new Border(arcWidth, arcHeight, -1);
	}

	public static Border createRoundBorder(int arcWidth, int arcHeight, int color) {
		return new Border(arcWidth, arcHeight, color);
	}

	public boolean isEmpty() {
		return arcWidth < 0;
	}

	public int getArcWidth() {
		return arcWidth;
	}

	public int getArcHeight() {
		return arcHeight;
	}

	/** The outline colour, or -1 for the component's foreground colour. */
	public int getColor() {
		return color;
	}
}
