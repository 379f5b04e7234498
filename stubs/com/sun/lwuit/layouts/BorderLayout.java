/*
 * Stand-in for LWUIT's BorderLayout, written for this project.
 */
package com.sun.lwuit.layouts;

public class BorderLayout extends Layout {
	public static final String NORTH = "North", SOUTH = "South", CENTER = "Center", WEST = "West",
			EAST = "East";
}
