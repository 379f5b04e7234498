/*
 * Stand-in for LWUIT's Layout, written for this project: Container places its children after the
 * kind of layout it holds.
 */
package com.sun.lwuit.layouts;

public abstract class Layout {
}
