/*
 * Stand-in for LWUIT's TabbedPane, written for this project: a row of tab titles over the selected
 * tab's component.
 */
package com.sun.lwuit;

import com.sun.lwuit.layouts.BorderLayout;

import java.util.Vector;

public class TabbedPane extends Container {
	public static final int TOP = 0;
	private final Vector titles = new Vector(), tabs = new Vector();
	private int selected;

	public TabbedPane(int placement) {
		super(new BorderLayout());
		getStyle().setPadding(TOP, getStyle().getFont().getHeight() + 4);
	}

	public void addTab(String title, Component content) {
		titles.addElement(title);
		tabs.addElement(content);
		if (tabs.size() == 1) {
			setSelectedIndex(0);
		}
	}

	public void removeTabAt(int index) {
		titles.removeElementAt(index);
		tabs.removeElementAt(index);
		removeAll();
		if (!tabs.isEmpty()) {
			setSelectedIndex(Math.min(selected, tabs.size() - 1));
		}
	}

	public int getSelectedIndex() {
		return selected;
	}

	public void setSelectedIndex(int index) {
		selected = index;
		addComponent(BorderLayout.CENTER, (Component) tabs.elementAt(index));
	}

	public void paint(Graphics g) {
		Font f = getStyle().getFont();
		int n = titles.size(), h = getStyle().getPadding(TOP);
		for (int i = 0; i < n; i++) {
			int x = getX() + i * getWidth() / n, w = getWidth() / n;
			g.fillRect(x, getY(), w, h, i == selected ? getSelectedStyle().getBgColor() : 0xcccccc, 255);
			String t = (String) titles.elementAt(i);
			g.drawString(t, f, i == selected ? getSelectedStyle().getFgColor() : 0x000000,
					x + (w - f.stringWidth(t)) / 2, getY() + 2);
		}
		super.paint(g);
	}
}
