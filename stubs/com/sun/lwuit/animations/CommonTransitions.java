/*
 * Stand-in for LWUIT's CommonTransitions, written for this project: the slide it makes is not
 * animated.
 */
package com.sun.lwuit.animations;

public class CommonTransitions extends Transition {
	public static final int SLIDE_HORIZONTAL = 0;

	public static CommonTransitions createSlide(int type, boolean forward, int speed) {
		return new CommonTransitions();
	}
}
