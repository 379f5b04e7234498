/*
 * Stand-in for LWUIT's Style, written for this project: the colours, font, border, padding and
 * background picture a component paints with; its first values come from the theme.
 */
package com.sun.lwuit.plaf;

import com.sun.lwuit.Font;
import com.sun.lwuit.Image;

public class Style {
	private int fgColor, bgColor, bgTransparency;
	private Font font;
	private Image bgImage;
	private Border border;
	private final int[] padding = { 1, 1, 1, 1 };

	public Style(int fgColor, int bgColor, int bgTransparency) {
		this.fgColor = fgColor;
		this.bgColor = bgColor;
		this.bgTransparency = bgTransparency;
	}

	public int getFgColor() {
		return fgColor;
	}

	public void setFgColor(int fgColor) {
		this.fgColor = fgColor;
	}

	public int getBgColor() {
		return bgColor;
	}

	public void setBgColor(int bgColor) {
		this.bgColor = bgColor;
	}

	public void setBgColor(int bgColor, boolean override) {
		this.bgColor = bgColor;
	}

	public int getBgTransparency() {
		return bgTransparency;
	}

	public void setBgTransparency(int bgTransparency) {
		this.bgTransparency = bgTransparency;
	}

	public Font getFont() {
		if (font == null) {
			font = Font.getDefaultFont();
		}
		return font;
	}

	public void setFont(Font font) {
		this.font = font;
	}

	public Image getBgImage() {
		return bgImage;
	}

	public void setBgImage(Image bgImage) {
		this.bgImage = bgImage;
	}

	public Border getBorder() {
		return border;
	}

	public void setBorder(Border border) {
		this.border = border;
	}

	public void setBorder(Border border, boolean override) {
		this.border = border;
	}

	/** side is Component.TOP, LEFT, BOTTOM or RIGHT. */
	public int getPadding(int side) {
		return padding[side];
	}

	public void setPadding(int side, int gap) {
		padding[side] = gap;
	}
}
