/*
 * Stand-in for LWUIT's Container, written for this project: children placed by a BorderLayout, a
 * BoxLayout or a FlowLayout.
 */
package com.sun.lwuit;

import com.sun.lwuit.geom.Dimension;
import com.sun.lwuit.layouts.BorderLayout;
import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.layouts.FlowLayout;
import com.sun.lwuit.layouts.Layout;
import com.sun.lwuit.plaf.Style;

import java.util.Hashtable;
import java.util.Vector;

public class Container extends Component {
	final Vector components = new Vector();
	private final Hashtable constraints = new Hashtable();
	private Layout layout;

	public Container() {
		this(new FlowLayout());
	}

	public Container(Layout layout) {
		this.layout = layout;
	}

	public void setLayout(Layout layout) {
		this.layout = layout;
	}

	public void addComponent(Component cmp) {
		addComponent(null, cmp);
	}

	/** A BorderLayout position already taken is given to the new component. */
	public void addComponent(Object constraint, Component cmp) {
		if (constraint != null) {
			for (int i = components.size() - 1; i >= 0; i--) {
				Component old = (Component) components.elementAt(i);
				if (constraint.equals(constraints.get(old))) {
					if (old == cmp) {
						return;
					}
					removeComponent(old);
				}
			}
		}
		if (cmp.parent != null) {
			cmp.parent.removeComponent(cmp);
		}
		components.addElement(cmp);
		cmp.parent = this;
		if (constraint != null) {
			constraints.put(cmp, constraint);
		}
		repaint();
	}

	public void removeComponent(Component cmp) {
		if (components.removeElement(cmp)) {
			cmp.parent = null;
			constraints.remove(cmp);
			repaint();
		}
	}

	public void removeAll() {
		while (!components.isEmpty()) {
			removeComponent((Component) components.lastElement());
		}
	}

	/** Looks through nested containers too. */
	public boolean contains(Component cmp) {
		for (int i = 0; i < components.size(); i++) {
			Component c = (Component) components.elementAt(i);
			if (c == cmp || (c instanceof Container && ((Container) c).contains(cmp))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The argument is ignored in this stub, so the container never scrolls, unlike LWUIT, where
	 * setScrollableY lets a container scroll vertically when its content is taller than its area.
	 */
	public void setScrollableY(boolean scrollable) {
	}

	/** For the tests, which look into the screens. */
	public int getComponentCount() {
		return components.size();
	}

	public Component getComponentAt(int index) {
		return (Component) components.elementAt(index);
	}

	Component[] children() {
		Component[] c = new Component[components.size()];
		components.copyInto(c);
		return c;
	}

	/** The focusable components in the order they were added, nested ones included. */
	void collectFocusables(Vector out) {
		Component[] c = children();
		for (int i = 0; i < c.length; i++) {
			if (c[i].isFocusable()) {
				out.addElement(c[i]);
			}
			if (c[i] instanceof Container) {
				((Container) c[i]).collectFocusables(out);
			}
		}
	}

	void initComponents() {
		Component[] c = children();
		for (int i = 0; i < c.length; i++) {
			c[i].initComponent();
			if (c[i] instanceof Container) {
				((Container) c[i]).initComponents();
			}
		}
	}

	private Component at(Component[] c, String position) {
		for (int i = 0; i < c.length; i++) {
			if (position.equals(constraints.get(c[i]))) {
				return c[i];
			}
		}
		return null;
	}

	protected Dimension calcPreferredSize() {
		Component[] c = children();
		int w = 0, h = 0;
		if (layout instanceof BorderLayout) {
			Dimension n = size(at(c, BorderLayout.NORTH)), s = size(at(c, BorderLayout.SOUTH));
			Dimension west = size(at(c, BorderLayout.WEST)), east = size(at(c, BorderLayout.EAST));
			Dimension center = size(at(c, BorderLayout.CENTER));
			w = Math.max(Math.max(n.getWidth(), s.getWidth()),
					west.getWidth() + center.getWidth() + east.getWidth());
			h = n.getHeight() + s.getHeight()
					+ Math.max(center.getHeight(), Math.max(west.getHeight(), east.getHeight()));
		} else {
			boolean vertical = layout instanceof BoxLayout
					&& ((BoxLayout) layout).getAxis() == BoxLayout.Y_AXIS;
			for (int i = 0; i < c.length; i++) {
				Dimension d = c[i].getPreferredSize();
				w = vertical ? Math.max(w, d.getWidth()) : w + d.getWidth();
				h = vertical ? h + d.getHeight() : Math.max(h, d.getHeight());
			}
		}
		Style st = getStyle();
		return new Dimension(w + st.getPadding(LEFT) + st.getPadding(RIGHT),
				h + st.getPadding(TOP) + st.getPadding(BOTTOM));
	}

	private static Dimension size(Component c) {
		return c == null ? new Dimension(0, 0) : c.getPreferredSize();
	}

	void layout() {
		Style st = getStyle();
		int x = getX() + st.getPadding(LEFT), y = getY() + st.getPadding(TOP);
		int w = getWidth() - st.getPadding(LEFT) - st.getPadding(RIGHT);
		int h = getHeight() - st.getPadding(TOP) - st.getPadding(BOTTOM);
		Component[] c = children();
		if (layout instanceof BorderLayout) {
			Component n = at(c, BorderLayout.NORTH), s = at(c, BorderLayout.SOUTH);
			Component west = at(c, BorderLayout.WEST), east = at(c, BorderLayout.EAST);
			Component center = at(c, BorderLayout.CENTER);
			int top = size(n).getHeight(), bottom = Math.min(size(s).getHeight(), h - top);
			int left = size(west).getWidth(), right = size(east).getWidth();
			place(n, x, y, w, top);
			place(s, x, y + h - bottom, w, bottom);
			place(west, x, y + top, left, h - top - bottom);
			place(east, x + w - right, y + top, right, h - top - bottom);
			place(center, x + left, y + top, w - left - right, h - top - bottom);
		} else if (layout instanceof BoxLayout) {
			boolean vertical = ((BoxLayout) layout).getAxis() == BoxLayout.Y_AXIS;
			for (int i = 0; i < c.length; i++) {
				Dimension d = c[i].getPreferredSize();
				if (vertical) {
					place(c[i], x, y, w, d.getHeight());
					y += d.getHeight();
				} else {
					place(c[i], x, y, d.getWidth(), h);
					x += d.getWidth();
				}
			}
		} else {
			int align = ((FlowLayout) layout).getAlign();
			int start = 0;
			while (start < c.length) {
				int end = start, rowW = 0, rowH = 0;
				while (end < c.length && (end == start || rowW + c[end].getPreferredW() <= w)) {
					rowW += c[end].getPreferredW();
					rowH = Math.max(rowH, c[end].getPreferredH());
					end++;
				}
				int cx = align == CENTER ? x + (w - rowW) / 2 : align == RIGHT ? x + w - rowW : x;
				for (int i = start; i < end; i++) {
					place(c[i], cx, y, c[i].getPreferredW(), rowH);
					cx += c[i].getPreferredW();
				}
				y += rowH;
				start = end;
			}
		}
	}

	private static void place(Component c, int x, int y, int w, int h) {
		if (c != null) {
			c.setBounds(x, y, Math.max(w, 0), Math.max(h, 0));
			c.layout();
		}
	}

	public void paint(Graphics g) {
		Component[] c = children();
		for (int i = 0; i < c.length; i++) {
			c[i].paintComponent(g);
		}
	}
}
