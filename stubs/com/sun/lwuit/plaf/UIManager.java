/*
 * Stand-in for LWUIT's UIManager, written for this project: it holds the theme and the look and
 * feel, and gives each component its first style from the theme. Its components show their own
 * texts: the localization bundle is taken and not kept, as nothing is looked up in it.
 */
package com.sun.lwuit.plaf;

import java.util.Hashtable;

public class UIManager {
	private static final UIManager instance = new UIManager();
	private final LookAndFeel lookAndFeel = new LookAndFeel();
	private Hashtable theme = new Hashtable();

	public static UIManager getInstance() {
		return instance;
	}

	public LookAndFeel getLookAndFeel() {
		return lookAndFeel;
	}

	public void setThemeProps(Hashtable props) {
		theme = props;
	}

	public void setResourceBundle(Hashtable bundle) {
	}

	/**
	 * The theme keys are "fgColor", "bgColor" and "transparency" in hex, each optionally prefixed
	 * by a UIID and a dot ("Form.bgColor"), or by "sel#" for the focused look.
	 */
	public Style getComponentStyle(String uiid, boolean selected) {
		String prefix = selected ? "sel#" : "";
		return new Style(color(uiid, prefix + "fgColor", selected ? 0xffffff : 0x000000),
				color(uiid, prefix + "bgColor", selected ? 0x3366cc : 0xffffff),
				color(uiid, prefix + "transparency", selected ? 255 : 0));
	}

	private int color(String uiid, String key, int fallback) {
		Object value = theme.get(uiid + "." + key);
		if (value == null) {
			value = theme.get(key);
		}
		return value == null ? fallback : Integer.parseInt(value.toString(), 16);
	}
}
