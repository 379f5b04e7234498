/*
 * Stand-in for LWUIT's Transition, written for this project: forms change at once, with no
 * animation.
 */
package com.sun.lwuit.animations;

public class Transition {
}
