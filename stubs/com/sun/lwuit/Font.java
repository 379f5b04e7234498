/*
 * Stand-in for LWUIT's Font, written for this project: a host lcdui system font.
 */
package com.sun.lwuit;

public final class Font {
	public static final int FACE_MONOSPACE = javax.microedition.lcdui.Font.FACE_MONOSPACE;
	public static final int STYLE_PLAIN = javax.microedition.lcdui.Font.STYLE_PLAIN;
	public static final int STYLE_BOLD = javax.microedition.lcdui.Font.STYLE_BOLD;
	public static final int SIZE_SMALL = javax.microedition.lcdui.Font.SIZE_SMALL;
	public static final int SIZE_MEDIUM = javax.microedition.lcdui.Font.SIZE_MEDIUM;
	public static final int SIZE_LARGE = javax.microedition.lcdui.Font.SIZE_LARGE;

	final javax.microedition.lcdui.Font font;

	private Font(javax.microedition.lcdui.Font font) {
		this.font = font;
	}

	public static Font createSystemFont(int face, int style, int size) {
		return new Font(javax.microedition.lcdui.Font.getFont(face, style, size));
	}

	public static Font getDefaultFont() {
		return new Font(javax.microedition.lcdui.Font.getDefaultFont());
	}

	public int getHeight() {
		return font.getHeight();
	}

	int stringWidth(String s) {
		return font.stringWidth(s);
	}

	int charWidth(char c) {
		return font.charWidth(c);
	}
}
