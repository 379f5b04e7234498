/*
 * Stand-in for LWUIT's Component, written for this project: a rectangle on the screen with a
 * style, a preferred size, focus and key handling.
 */
package com.sun.lwuit;

import com.sun.lwuit.geom.Dimension;
import com.sun.lwuit.plaf.Border;
import com.sun.lwuit.plaf.Style;
import com.sun.lwuit.plaf.UIManager;

public class Component {
	public static final int TOP = 0, LEFT = 1, BOTTOM = 2, RIGHT = 3, CENTER = 4;

	private int x, y, width, height;
	Container parent;
	private Style style, selectedStyle;
	private boolean focusable;
	private Dimension preferredSize;

	public Style getStyle() {
		if (style == null) {
			style = UIManager.getInstance().getComponentStyle(getUIID(), false);
		}
		return style;
	}

	public Style getSelectedStyle() {
		if (selectedStyle == null) {
			selectedStyle = UIManager.getInstance().getComponentStyle(getUIID(), true);
		}
		return selectedStyle;
	}

	/**
	 * In this stub a subclass written in the app gets its own simple class name as UIID, so a form
	 * subclass looks up its own style, while LWUIT gives it the UIID of the LWUIT class it extends
	 * unless that subclass sets another.
	 */
	public String getUIID() {
		String name = getClass().getName();
		return name.substring(name.lastIndexOf('.') + 1);
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	void setBounds(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public Dimension getPreferredSize() {
		Dimension d = preferredSize != null ? preferredSize : calcPreferredSize();
		return new Dimension(d.getWidth(), d.getHeight());
	}

	public void setPreferredSize(Dimension d) {
		preferredSize = d;
	}

	public int getPreferredH() {
		return getPreferredSize().getHeight();
	}

	int getPreferredW() {
		return getPreferredSize().getWidth();
	}

	protected Dimension calcPreferredSize() {
		return new Dimension(0, 0);
	}

	public void setFocusable(boolean focusable) {
		this.focusable = focusable;
	}

	public boolean isFocusable() {
		return focusable;
	}

	public boolean hasFocus() {
		Form form = getComponentForm();
		return form != null && form.focused == this;
	}

	public void requestFocus() {
		Form form = getComponentForm();
		if (form != null && focusable) {
			form.focused = this;
			repaint();
		}
	}

	public Form getComponentForm() {
		Component c = this;
		while (c != null && !(c instanceof Form)) {
			c = c.parent;
		}
		return (Form) c;
	}

	public void initComponent() {
	}

	public boolean animate() {
		return false;
	}

	public void paint(Graphics g) {
	}

	public void repaint() {
		if (Display.getInstance() != null) {
			Display.getInstance().repaint();
		}
	}

	/** A game key for the focused component; true when it used the key. */
	boolean handleKey(int gameAction) {
		return false;
	}

	void layout() {
	}

	int fgColor() {
		return hasFocus() ? getSelectedStyle().getFgColor() : getStyle().getFgColor();
	}

	void paintComponent(Graphics g) {
		int[] clip = g.getClip();
		g.clipRect(x, y, width, height);
		Style s = getStyle();
		// a focused list shows its focus on the selected row only
		boolean focus = hasFocus() && !(this instanceof List);
		int alpha = focus ? getSelectedStyle().getBgTransparency() : s.getBgTransparency();
		int color = focus ? getSelectedStyle().getBgColor() : s.getBgColor();
		Border border = s.getBorder();
		boolean round = border != null && !border.isEmpty();
		if (s.getBgImage() != null) {
			g.drawImage(s.getBgImage(), x, y);
		}
		if (round && alpha >= 255) {
			g.setColor(color);
			g.fillRoundRect(x, y, width - 1, height - 1, border.getArcWidth(), border.getArcHeight());
		} else {
			g.fillRect(x, y, width, height, color, alpha);
		}
		if (round) {
			g.setColor(border.getColor() < 0 ? fgColor() : border.getColor());
			g.drawRoundRect(x, y, width - 1, height - 1, border.getArcWidth(), border.getArcHeight());
		}
		paint(g);
		g.setClip(clip);
	}
}
