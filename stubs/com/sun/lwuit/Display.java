/*
 * Stand-in for LWUIT's Display, written for this project: no registry serves LWUIT. It puts one
 * full-screen lcdui Canvas on the MIDlet's display and runs an event thread of its own, which
 * handles the keys, the commands and the listeners, and ticks the animated components.
 */
package com.sun.lwuit;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.midlet.MIDlet;

public final class Display implements Runnable {
	public static final int GAME_UP = Canvas.UP, GAME_DOWN = Canvas.DOWN, GAME_LEFT = Canvas.LEFT,
			GAME_RIGHT = Canvas.RIGHT, GAME_FIRE = Canvas.FIRE;
	static final int SOFT_LEFT = -6, SOFT_RIGHT = -7, CLEAR = -8;

	private static Display instance;
	javax.microedition.lcdui.Display host;
	private HostCanvas canvas;
	private Form current;
	private final Vector events = new Vector();
	private Thread eventThread;

	private Display() {
	}

	public static void init(Object midlet) {
		if (instance == null) {
			instance = new Display();
		}
		instance.host = javax.microedition.lcdui.Display.getDisplay((MIDlet) midlet);
		instance.canvas = new HostCanvas(instance);
		instance.host.setCurrent(instance.canvas);
		if (instance.eventThread == null) {
			instance.eventThread = new Thread(instance, "LWUIT");
			instance.eventThread.start();
		}
	}

	public static Display getInstance() {
		return instance;
	}

	/**
	 * Does nothing in this stub. In LWUIT it turns on a third soft button.
	 */
	public void setThirdSoftButton(boolean third) {
	}

	public Form getCurrent() {
		return current;
	}

	public int getGameAction(int keyCode) {
		if (keyCode == SOFT_LEFT || keyCode == SOFT_RIGHT) {
			return 0;
		}
		try {
			return canvas.getGameAction(keyCode);
		} catch (IllegalArgumentException e) {
			return 0;
		}
	}

	public int getDisplayWidth() {
		return canvas.getWidth();
	}

	public int getDisplayHeight() {
		return canvas.getHeight();
	}

	/** The way in for keys: the host Canvas (and a test) queue them here. */
	public void keyPressed(int keyCode) {
		post(new int[] { keyCode, 1 });
	}

	public void keyReleased(int keyCode) {
		post(new int[] { keyCode, 0 });
	}

	void post(Object event) {
		synchronized (events) {
			events.addElement(event);
			events.notifyAll();
		}
	}

	boolean isEventThread() {
		return Thread.currentThread() == eventThread;
	}

	void showCanvas() {
		host.setCurrent(canvas);
	}

	void setCurrent(Form form) {
		current = form;
		repaint();
	}

	void repaint() {
		if (canvas != null) {
			canvas.repaint();
		}
	}

	void paint(javax.microedition.lcdui.Graphics g) {
		Form f = current;
		if (f != null) {
			try {
				f.paintForm(new Graphics(g), canvas.getWidth(), canvas.getHeight());
			} catch (RuntimeException e) {
				// a form changed by another thread while painting: the next repaint draws it whole
				repaint();
			}
		}
	}

	public void run() {
		while (true) {
			processEvent();
		}
	}

	/** Handles one queued event, or gives the animations a tick when none came in 100 ms. */
	void processEvent() {
		Object event = null;
		synchronized (events) {
			if (events.isEmpty()) {
				try {
					events.wait(100);
				} catch (InterruptedException e) {
				}
			}
			if (!events.isEmpty()) {
				event = events.elementAt(0);
				events.removeElementAt(0);
			}
		}
		try {
			Form f = current;
			if (event instanceof int[]) {
				int[] key = (int[]) event;
				if (f != null) {
					if (key[1] == 1) {
						f.keyPressed(key[0]);
					} else {
						f.keyReleased(key[0]);
					}
				}
				repaint();
			} else if (event instanceof Runnable) {
				((Runnable) event).run();
			} else if (f != null && f.animateAll()) {
				repaint();
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}

	static final class HostCanvas extends Canvas {
		private final Display display;

		HostCanvas(Display display) {
			this.display = display;
			setFullScreenMode(true);
		}

		protected void paint(javax.microedition.lcdui.Graphics g) {
			display.paint(g);
		}

		protected void keyPressed(int keyCode) {
			display.keyPressed(keyCode);
		}

		/** A held key repeats only to move: fire and the soft keys act once per press. */
		protected void keyRepeated(int keyCode) {
			int action = display.getGameAction(keyCode);
			if (action == UP || action == DOWN || action == LEFT || action == RIGHT) {
				display.keyPressed(keyCode);
			}
		}

		protected void keyReleased(int keyCode) {
			display.keyReleased(keyCode);
		}
	}
}
