/*
 * Stand-in for LWUIT's Label, written for this project: one line of text beside an icon.
 */
package com.sun.lwuit;

import com.sun.lwuit.geom.Dimension;
import com.sun.lwuit.plaf.Style;

public class Label extends Component {
	private static final int GAP = 2;
	private String text = "";
	private Image icon;
	private int align = LEFT, textPosition = RIGHT;

	public Label() {
	}

	public Label(String text) {
		setText(text);
	}

	public Label(Image icon) {
		this.icon = icon;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text == null ? "" : text;
		repaint();
	}

	public Image getIcon() {
		return icon;
	}

	public void setIcon(Image icon) {
		this.icon = icon;
		repaint();
	}

	public void setAlignment(int align) {
		this.align = align;
	}

	/** Where the text stands beside the icon: LEFT, RIGHT, TOP or BOTTOM. */
	public void setTextPosition(int textPosition) {
		this.textPosition = textPosition;
	}

	/**
	 * The argument is ignored in this stub, so the text never ticks, unlike LWUIT, where this flag
	 * controls whether the label's text may tick.
	 */
	public void setTickerEnabled(boolean ticker) {
	}

	private boolean beside() {
		return textPosition == LEFT || textPosition == RIGHT;
	}

	private Dimension content() {
		Font f = getStyle().getFont();
		int tw = text.length() > 0 ? f.stringWidth(text) : 0;
		int th = text.length() > 0 || icon == null ? f.getHeight() : 0;
		int iw = icon == null ? 0 : icon.getWidth(), ih = icon == null ? 0 : icon.getHeight();
		int gap = tw > 0 && iw > 0 ? GAP : 0;
		return beside() ? new Dimension(iw + gap + tw, Math.max(ih, th))
				: new Dimension(Math.max(iw, tw), ih + th);
	}

	protected Dimension calcPreferredSize() {
		Style s = getStyle();
		Dimension d = content();
		return new Dimension(d.getWidth() + s.getPadding(LEFT) + s.getPadding(RIGHT),
				d.getHeight() + s.getPadding(TOP) + s.getPadding(BOTTOM));
	}

	public void paint(Graphics g) {
		Style s = getStyle();
		Font f = s.getFont();
		Dimension d = content();
		int left = getX() + s.getPadding(LEFT), inner = getWidth() - s.getPadding(LEFT) - s.getPadding(RIGHT);
		int x = align == CENTER ? left + (inner - d.getWidth()) / 2
				: align == RIGHT ? left + inner - d.getWidth() : left;
		int y = getY() + (getHeight() - d.getHeight()) / 2;
		int iw = icon == null ? 0 : icon.getWidth(), ih = icon == null ? 0 : icon.getHeight();
		int tw = text.length() > 0 ? f.stringWidth(text) : 0;
		if (beside()) {
			boolean textFirst = textPosition == LEFT;
			int ix = textFirst ? x + d.getWidth() - iw : x;
			int tx = textFirst ? x : x + d.getWidth() - tw;
			g.drawImage(icon, ix, y + (d.getHeight() - ih) / 2);
			g.drawString(text, f, fgColor(), tx, y + (d.getHeight() - f.getHeight()) / 2);
		} else {
			boolean textFirst = textPosition == TOP;
			g.drawImage(icon, x + (d.getWidth() - iw) / 2, textFirst ? y + f.getHeight() : y);
			g.drawString(text, f, fgColor(), x + (d.getWidth() - tw) / 2, textFirst ? y : y + ih);
		}
	}
}
