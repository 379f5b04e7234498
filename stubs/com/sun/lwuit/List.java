/*
 * Stand-in for LWUIT's List, written for this project: a vertical or horizontal list whose rows
 * are painted through its renderer, with the selection moved by the keys.
 */
package com.sun.lwuit;

import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.events.SelectionListener;
import com.sun.lwuit.geom.Dimension;
import com.sun.lwuit.list.ListCellRenderer;
import com.sun.lwuit.list.ListModel;

import java.util.Vector;

public class List extends Component {
	public static final int VERTICAL = 0, HORIZONTAL = 1;

	private final ListModel model;
	private ListCellRenderer renderer;
	private int orientation = VERTICAL, selected, first, itemGap;
	private final Vector selectionListeners = new Vector(), actionListeners = new Vector();
	private final Label plainRow = new Label();

	public List(Object[] items) {
		model = new ListModel(items);
		setFocusable(true);
	}

	public void setListCellRenderer(ListCellRenderer renderer) {
		this.renderer = renderer;
	}

	public void setOrientation(int orientation) {
		this.orientation = orientation;
	}

	/**
	 * The argument is ignored in this stub, unlike LWUIT, where fixed selection keeps the
	 * selection in place while the items scroll. Here the selection moves, and paint scrolls only
	 * as far as needed to keep it visible.
	 */
	public void setFixedSelection(int fixed) {
	}

	/**
	 * Ignored in this stub, unlike LWUIT, which animates scrolling when smooth scrolling is on.
	 * Here paint jumps straight to the new first row.
	 */
	public void setSmoothScrolling(boolean smooth) {
	}

	public void setScrollAnimationSpeed(int speed) {
	}

	/**
	 * Ignored in this stub, unlike LWUIT, where this shows or hides the list's scrollbar. This
	 * stub never paints a scrollbar.
	 */
	public void setIsScrollVisible(boolean visible) {
	}

	public void setItemGap(int gap) {
		itemGap = gap;
	}

	public void addSelectionListener(SelectionListener l) {
		selectionListeners.addElement(l);
	}

	public void addActionListener(ActionListener l) {
		actionListeners.addElement(l);
	}

	public ListModel getModel() {
		return model;
	}

	public void addItem(Object item) {
		model.addItem(item);
		repaint();
	}

	public int getSelectedIndex() {
		return Math.max(0, Math.min(selected, model.getSize() - 1));
	}

	public Object getSelectedItem() {
		return model.getItemAt(getSelectedIndex());
	}

	public void setSelectedIndex(int index) {
		int old = getSelectedIndex();
		selected = index;
		repaint();
		SelectionListener[] l = new SelectionListener[selectionListeners.size()];
		selectionListeners.copyInto(l);
		for (int i = 0; i < l.length; i++) {
			l[i].selectionChanged(old, index);
		}
	}

	boolean handleKey(int gameAction) {
		int sel = getSelectedIndex();
		boolean vertical = orientation == VERTICAL;
		if (gameAction == (vertical ? Display.GAME_UP : Display.GAME_LEFT) && sel > 0) {
			setSelectedIndex(sel - 1);
		} else if (gameAction == (vertical ? Display.GAME_DOWN : Display.GAME_RIGHT)
				&& sel < model.getSize() - 1) {
			setSelectedIndex(sel + 1);
		} else if (gameAction == Display.GAME_FIRE && model.getSize() > 0) {
			Button.fire(actionListeners, new ActionEvent(this));
		} else {
			return false;
		}
		return true;
	}

	private Component cell(int index) {
		Object value = model.getItemAt(index);
		if (renderer != null) {
			return renderer.getListCellRendererComponent(this, value, index, index == getSelectedIndex());
		}
		plainRow.setText(String.valueOf(value));
		plainRow.getStyle().setBgTransparency(index == getSelectedIndex() && hasFocus() ? 255 : 0);
		plainRow.getStyle().setBgColor(getSelectedStyle().getBgColor());
		plainRow.getStyle().setFgColor(index == getSelectedIndex() && hasFocus()
				? getSelectedStyle().getFgColor() : getStyle().getFgColor());
		return plainRow;
	}

	/** A row's length along the list: its height, or its width in a horizontal list. */
	private int extent(int index) {
		Dimension d = cell(index).getPreferredSize();
		return (orientation == VERTICAL ? d.getHeight() : d.getWidth()) + itemGap;
	}

	protected Dimension calcPreferredSize() {
		int along = 0, across = 0;
		for (int i = 0; i < model.getSize(); i++) {
			Dimension d = cell(i).getPreferredSize();
			along += (orientation == VERTICAL ? d.getHeight() : d.getWidth()) + itemGap;
			across = Math.max(across, orientation == VERTICAL ? d.getWidth() : d.getHeight());
		}
		return orientation == VERTICAL ? new Dimension(across, along) : new Dimension(along, across);
	}

	public void paint(Graphics g) {
		int size = model.getSize(), sel = getSelectedIndex();
		int room = orientation == VERTICAL ? getHeight() : getWidth();
		first = Math.max(0, Math.min(first, sel));
		while (first < sel) {
			int used = 0;
			for (int i = first; i <= sel; i++) {
				used += extent(i);
			}
			if (used <= room) {
				break;
			}
			first++;
		}
		int pos = orientation == VERTICAL ? getY() : getX();
		for (int i = first; i < size && pos < (orientation == VERTICAL ? getY() : getX()) + room; i++) {
			int len = extent(i) - itemGap;
			Component c = cell(i);
			paintRow(g, c, pos, len);
			if (i == sel && hasFocus() && renderer != null) {
				paintRow(g, renderer.getListFocusComponent(this), pos, len);
			}
			pos += len + itemGap;
		}
	}

	private void paintRow(Graphics g, Component c, int pos, int len) {
		if (orientation == VERTICAL) {
			c.setBounds(getX(), pos, getWidth(), len);
		} else {
			c.setBounds(pos, getY(), len, getHeight());
		}
		c.layout();
		c.paintComponent(g);
	}
}
