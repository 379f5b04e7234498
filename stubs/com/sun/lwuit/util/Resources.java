/*
 * Stand-in for LWUIT's Resources, written for this project. A bundle here is a UTF-8 text file:
 *   image NAME [FILE]             a picture, read from the folder named after the bundle
 *   theme NAME key=value ...      theme properties
 *   l10n NAME LOCALE key=value ...  a localization table
 * Lines starting with # are comments.
 */
package com.sun.lwuit.util;

import com.sun.lwuit.Image;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.Vector;

public class Resources {
	private final Hashtable images = new Hashtable(), loaded = new Hashtable();
	private final Hashtable themes = new Hashtable(), l10n = new Hashtable();

	private Resources() {
	}

	public static Resources open(String name) throws IOException {
		InputStream in = Resources.class.getResourceAsStream(name);
		if (in == null) {
			throw new IOException(name + " not found");
		}
		String folder = name.substring(0, name.lastIndexOf('.')) + "/";
		Resources res = new Resources();
		StringBuffer text = new StringBuffer();
		InputStreamReader reader = new InputStreamReader(in, "UTF-8");
		try {
			int c;
			while ((c = reader.read()) != -1) {
				text.append((char) c);
			}
		} finally {
			reader.close();
		}
		int start = 0;
		while (start < text.length()) {
			int end = text.toString().indexOf('\n', start);
			if (end < 0) {
				end = text.length();
			}
			String[] words = split(text.toString().substring(start, end).trim());
			start = end + 1;
			if (words.length < 2 || words[0].startsWith("#")) {
				continue;
			}
			if (words[0].equals("image")) {
				res.images.put(words[1], folder + (words.length > 2 ? words[2] : words[1]));
			} else if (words[0].equals("theme")) {
				res.themes.put(words[1], table(words, 2));
			} else if (words[0].equals("l10n") && words.length > 2) {
				res.l10n.put(words[1] + "/" + words[2], table(words, 3));
			}
		}
		return res;
	}

	private static String[] split(String line) {
		Vector v = new Vector();
		int i = 0;
		while (i < line.length()) {
			int j = line.indexOf(' ', i);
			if (j < 0) {
				j = line.length();
			}
			if (j > i) {
				v.addElement(line.substring(i, j));
			}
			i = j + 1;
		}
		String[] words = new String[v.size()];
		v.copyInto(words);
		return words;
	}

	private static Hashtable table(String[] words, int from) {
		Hashtable t = new Hashtable();
		for (int i = from; i < words.length; i++) {
			int eq = words[i].indexOf('=');
			if (eq > 0) {
				t.put(words[i].substring(0, eq), words[i].substring(eq + 1));
			}
		}
		return t;
	}

	/** The picture of that name, or null where the bundle has none or its file can't be read. */
	public Image getImage(String name) {
		Image img = (Image) loaded.get(name);
		String path = (String) images.get(name);
		if (img == null && path != null) {
			try {
				img = Image.createImage(path);
				loaded.put(name, img);
			} catch (IOException e) {
				return null;
			}
		}
		return img;
	}

	public Hashtable getTheme(String name) {
		return (Hashtable) themes.get(name);
	}

	public Hashtable getL10N(String name, String locale) {
		return (Hashtable) l10n.get(name + "/" + locale);
	}
}
