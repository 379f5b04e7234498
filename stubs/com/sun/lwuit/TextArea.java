/*
 * Stand-in for LWUIT's TextArea, written for this project: read-only text kept to its line breaks
 * and wrapped to the component's width.
 */
package com.sun.lwuit;

import com.sun.lwuit.geom.Dimension;
import com.sun.lwuit.plaf.Style;

import java.util.Vector;

public class TextArea extends Component {
	private static char widestChar = 'W';
	private String text;
	private final int rows, columns;
	private boolean growByContent;

	public TextArea(int rows, int columns) {
		this("", rows, columns);
	}

	public TextArea(String text, int rows, int columns) {
		this.rows = rows;
		this.columns = columns;
		setText(text);
	}

	public static void setWidestChar(char c) {
		widestChar = c;
	}

	public void setEditable(boolean editable) {
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text == null ? "" : text;
		repaint();
	}

	public void setGrowByContent(boolean grow) {
		growByContent = grow;
	}

	public boolean isGrowByContent() {
		return growByContent;
	}

	public int getRows() {
		return rows;
	}

	public int getLines() {
		return lines().size();
	}

	/** The text cut at its line breaks, and each line at the width once the area has one. */
	private Vector lines() {
		Vector out = new Vector();
		Font f = getStyle().getFont();
		int width = getWidth() - getStyle().getPadding(LEFT) - getStyle().getPadding(RIGHT);
		int start = 0;
		while (start <= text.length()) {
			int nl = text.indexOf('\n', start);
			String line = text.substring(start, nl < 0 ? text.length() : nl);
			while (getWidth() > 0 && line.length() > 1 && f.stringWidth(line) > width) {
				int cut = line.length() - 1;
				while (cut > 1 && f.stringWidth(line.substring(0, cut)) > width) {
					cut--;
				}
				out.addElement(line.substring(0, cut));
				line = line.substring(cut);
			}
			out.addElement(line);
			if (nl < 0) {
				break;
			}
			start = nl + 1;
		}
		return out;
	}

	protected Dimension calcPreferredSize() {
		Style s = getStyle();
		Font f = s.getFont();
		int w = columns * f.charWidth(widestChar);
		if (Display.getInstance() != null) {
			w = Math.min(w, Display.getInstance().getDisplayWidth());
		}
		return new Dimension(w + s.getPadding(LEFT) + s.getPadding(RIGHT),
				getRows() * f.getHeight() + s.getPadding(TOP) + s.getPadding(BOTTOM));
	}

	public void paint(Graphics g) {
		Style s = getStyle();
		Font f = s.getFont();
		Vector lines = lines();
		int y = getY() + s.getPadding(TOP);
		for (int i = 0; i < lines.size(); i++) {
			g.drawString((String) lines.elementAt(i), f, fgColor(), getX() + s.getPadding(LEFT), y);
			y += f.getHeight();
		}
	}
}
