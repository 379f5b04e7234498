/*
 * Stand-in for LWUIT's Graphics, written for this project: it draws through the host's lcdui
 * Graphics.
 */
package com.sun.lwuit;

public final class Graphics {
	final javax.microedition.lcdui.Graphics g;

	Graphics(javax.microedition.lcdui.Graphics g) {
		this.g = g;
	}

	public void drawImage(Image img, int x, int y) {
		if (img != null) {
			g.drawImage(img.image, x, y, javax.microedition.lcdui.Graphics.TOP
					| javax.microedition.lcdui.Graphics.LEFT);
		}
	}

	public void setColor(int rgb) {
		g.setColor(rgb);
	}

	public void fillRoundRect(int x, int y, int w, int h, int arcW, int arcH) {
		g.fillRoundRect(x, y, w, h, arcW, arcH);
	}

	public void drawRoundRect(int x, int y, int w, int h, int arcW, int arcH) {
		g.drawRoundRect(x, y, w, h, arcW, arcH);
	}

	public void clipRect(int x, int y, int w, int h) {
		g.clipRect(x, y, w, h);
	}

	void setClip(int[] clip) {
		g.setClip(clip[0], clip[1], clip[2], clip[3]);
	}

	int[] getClip() {
		return new int[] { g.getClipX(), g.getClipY(), g.getClipWidth(), g.getClipHeight() };
	}

	void fillRect(int x, int y, int w, int h, int rgb, int alpha) {
		if (alpha >= 255) {
			g.setColor(rgb);
			g.fillRect(x, y, w, h);
		} else if (alpha > 0 && w > 0 && h > 0) {
			int[] pixels = new int[w * h];
			int argb = (alpha << 24) | (rgb & 0xffffff);
			for (int i = 0; i < pixels.length; i++) {
				pixels[i] = argb;
			}
			g.drawImage(javax.microedition.lcdui.Image.createRGBImage(pixels, w, h, true), x, y,
					javax.microedition.lcdui.Graphics.TOP | javax.microedition.lcdui.Graphics.LEFT);
		}
	}

	void drawString(String s, Font font, int rgb, int x, int y) {
		g.setFont(font.font);
		g.setColor(rgb);
		g.drawString(s, x, y, javax.microedition.lcdui.Graphics.TOP
				| javax.microedition.lcdui.Graphics.LEFT);
	}
}
