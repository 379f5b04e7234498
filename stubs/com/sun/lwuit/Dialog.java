/*
 * Stand-in for LWUIT's Dialog, written for this project: a box over the form it was shown on. A
 * modal one keeps handling keys until a command is chosen when shown on the event thread, and
 * waits for that on any other thread.
 */
package com.sun.lwuit;

import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.plaf.Border;
import com.sun.lwuit.plaf.Style;

public class Dialog extends Form {
	private final Label titleComponent = new Label();
	private Form previous;
	private Command result;
	private boolean disposed, disposedBeforeShown, modal;
	private int[] margins;

	public Dialog() {
		setLayout(new BoxLayout(BoxLayout.Y_AXIS));
	}

	public Style getDialogStyle() {
		return getStyle();
	}

	/**
	 * In this stub the dialog is its own content pane. In LWUIT the content pane is a separate
	 * Container below the title.
	 */
	public Container getContentPane() {
		return this;
	}

	public Label getTitleComponent() {
		return titleComponent;
	}

	public void setTitle(String title) {
		super.setTitle(title);
		titleComponent.setText(title);
	}

	/** Returns true when the first command is chosen. */
	public static boolean show(String title, String text, String first, String second) {
		Dialog d = new Dialog();
		d.setTitle(title);
		d.addComponent(new TextArea(text, 3, 20));
		Command firstCommand = new Command(first);
		d.addCommand(firstCommand);
		if (second != null && second.length() > 0) {
			d.addCommand(new Command(second));
		}
		d.showDialog(true);
		return d.result == firstCommand;
	}

	public void show(int top, int bottom, int left, int right, boolean includeTitle, boolean modal) {
		margins = new int[] { top, bottom, left, right };
		showDialog(modal);
	}

	private void showDialog(boolean modal) {
		this.modal = modal;
		Display display = Display.getInstance();
		if (display.getCurrent() != this) {
			previous = display.getCurrent();
		}
		if (disposedBeforeShown) {
			// disposed by another thread before it could show: it stays away
			disposedBeforeShown = false;
			return;
		}
		disposed = false;
		show();
		if (!modal) {
			return;
		}
		if (display.isEventThread()) {
			while (!disposed) {
				display.processEvent();
			}
		} else {
			synchronized (this) {
				while (!disposed) {
					try {
						wait();
					} catch (InterruptedException e) {
						return;
					}
				}
			}
		}
	}

	void commandChosen(Command cmd) {
		result = cmd;
		super.commandChosen(cmd);
		dispose();
	}

	public void dispose() {
		synchronized (this) {
			disposed = true;
			notifyAll();
		}
		if (Display.getInstance().getCurrent() != this) {
			disposedBeforeShown = !modal;
		} else if (previous != null) {
			previous.show();
		}
	}

	void paintForm(Graphics g, int w, int h) {
		if (previous != null) {
			previous.paintForm(g, w, h);
		}
		int boxH = getPreferredH() + barHeight();
		int[] m = margins != null ? margins
				: new int[] { (h - boxH) / 2, (h - boxH) / 2, 10, 10 };
		int x = m[2], y = m[0], bw = w - m[2] - m[3], bh = h - m[0] - m[1];
		Border border = getStyle().getBorder();
		g.fillRect(x, y, bw, bh, getStyle().getBgColor(), 255);
		g.setColor(border != null && border.getColor() >= 0 ? border.getColor() : getStyle().getFgColor());
		g.drawRoundRect(x, y, bw - 1, bh - 1, 6, 6);
		paintScreen(g, x + 1, y + 1, bw - 2, bh - 2);
		paintSoftKeys(g, w, h);
	}
}
