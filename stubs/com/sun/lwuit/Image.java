/*
 * Stand-in for LWUIT's Image, written for this project: a host lcdui image, rotated and scaled
 * pixel by pixel.
 */
package com.sun.lwuit;

import java.io.IOException;
import java.io.InputStream;

public final class Image {
	final javax.microedition.lcdui.Image image;

	private Image(javax.microedition.lcdui.Image image) {
		this.image = image;
	}

	public static Image createImage(String path) throws IOException {
		return new Image(javax.microedition.lcdui.Image.createImage(path));
	}

	public static Image createImage(InputStream in) throws IOException {
		return new Image(javax.microedition.lcdui.Image.createImage(in));
	}

	public int getWidth() {
		return image.getWidth();
	}

	public int getHeight() {
		return image.getHeight();
	}

	private int[] pixels() {
		int[] rgb = new int[getWidth() * getHeight()];
		image.getRGB(rgb, 0, getWidth(), 0, 0, getWidth(), getHeight());
		return rgb;
	}

	/** Turns the picture by the given degrees around its centre, keeping its size. */
	public Image rotate(int degrees) {
		int w = getWidth(), h = getHeight();
		int[] src = pixels(), dst = new int[w * h];
		double a = Math.toRadians(degrees), cos = Math.cos(a), sin = Math.sin(a);
		double cx = (w - 1) / 2.0, cy = (h - 1) / 2.0;
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				int sx = (int) Math.round(cx + (x - cx) * cos + (y - cy) * sin);
				int sy = (int) Math.round(cy - (x - cx) * sin + (y - cy) * cos);
				if (sx >= 0 && sy >= 0 && sx < w && sy < h) {
					dst[y * w + x] = src[sy * w + sx];
				}
			}
		}
		return new Image(javax.microedition.lcdui.Image.createRGBImage(dst, w, h, true));
	}

	public Image scaled(int width, int height) {
		int w = getWidth(), h = getHeight();
		int[] src = pixels(), dst = new int[width * height];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				dst[y * width + x] = src[(y * h / height) * w + x * w / width];
			}
		}
		return new Image(javax.microedition.lcdui.Image.createRGBImage(dst, width, height, true));
	}
}
