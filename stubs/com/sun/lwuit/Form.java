/*
 * Stand-in for LWUIT's Form, written for this project: a screen with a title, its components and
 * two soft keys. Keys go to the focused component; up and down it doesn't use move the focus.
 */
package com.sun.lwuit;

import com.sun.lwuit.animations.Transition;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.FlowLayout;
import com.sun.lwuit.plaf.UIManager;

import java.util.Hashtable;
import java.util.Vector;

public class Form extends Container {
	private String title;
	private final Vector commands = new Vector(), animated = new Vector();
	private final Hashtable gameKeyListeners = new Hashtable();
	private ActionListener commandListener;
	private Command backCommand;
	Component focused;

	public Form() {
		this("");
	}

	public Form(String title) {
		super(new FlowLayout());
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
		repaint();
	}

	public void addCommand(Command cmd) {
		commands.addElement(cmd);
		repaint();
	}

	/** For the tests, which read the soft keys' commands. */
	public int getCommandCount() {
		return commands.size();
	}

	public Command getCommand(int index) {
		return (Command) commands.elementAt(index);
	}

	public void removeAllCommands() {
		commands.removeAllElements();
		repaint();
	}

	public void setCommandListener(ActionListener l) {
		commandListener = l;
	}

	public void setBackCommand(Command cmd) {
		backCommand = cmd;
	}

	/**
	 * The argument is ignored in this stub, so the form never scrolls, unlike LWUIT, where
	 * setScrollable turns the form's scrolling on or off.
	 */
	public void setScrollable(boolean scrollable) {
	}

	/**
	 * The transition is ignored in this stub, so show switches to the form at once, unlike LWUIT,
	 * which plays the given transition when the form is shown.
	 */
	public void setTransitionInAnimator(Transition t) {
	}

	public void refreshTheme() {
		repaint();
	}

	public void registerAnimated(Component cmp) {
		if (!animated.contains(cmp)) {
			animated.addElement(cmp);
		}
	}

	public void addGameKeyListener(int gameAction, ActionListener l) {
		Integer key = new Integer(gameAction);
		if (gameKeyListeners.get(key) == null) {
			gameKeyListeners.put(key, new Vector());
		}
		((Vector) gameKeyListeners.get(key)).addElement(l);
	}

	public void show() {
		initComponents();
		focus();
		Display.getInstance().setCurrent(this);
	}

	/** The focused component, or the first focusable one where focus was lost. */
	Component focus() {
		if (focused == null || !contains(focused)) {
			Vector v = new Vector();
			collectFocusables(v);
			focused = v.isEmpty() ? null : (Component) v.firstElement();
		}
		return focused;
	}

	/** The command on a soft key; the first one added stands on the left, or the right if reversed. */
	Command softCommand(boolean left) {
		int index = left == UIManager.getInstance().getLookAndFeel().isReverseSoftButtons() ? 1 : 0;
		return index < commands.size() ? (Command) commands.elementAt(index) : null;
	}

	public void keyPressed(int keyCode) {
		if (keyCode == Display.SOFT_LEFT || keyCode == Display.SOFT_RIGHT) {
			Command cmd = softCommand(keyCode == Display.SOFT_LEFT);
			if (cmd != null) {
				commandChosen(cmd);
			}
			return;
		}
		if (keyCode == Display.CLEAR && backCommand != null) {
			commandChosen(backCommand);
			return;
		}
		int game = Display.getInstance().getGameAction(keyCode);
		Component f = focus();
		if ((f == null || !f.handleKey(game))
				&& (game == Display.GAME_UP || game == Display.GAME_DOWN)) {
			Vector v = new Vector();
			collectFocusables(v);
			int next = v.indexOf(f) + (game == Display.GAME_DOWN ? 1 : -1);
			if (f != null && next >= 0 && next < v.size()) {
				focused = (Component) v.elementAt(next);
			}
		}
		Vector l = (Vector) gameKeyListeners.get(new Integer(game));
		if (l != null) {
			Button.fire(l, new ActionEvent(this, game));
		}
	}

	public void keyReleased(int keyCode) {
	}

	void commandChosen(Command cmd) {
		ActionEvent evt = new ActionEvent(cmd);
		cmd.actionPerformed(evt);
		if (commandListener != null) {
			commandListener.actionPerformed(evt);
		}
	}

	boolean animateAll() {
		boolean changed = false;
		for (int i = 0; i < animated.size(); i++) {
			Component c = (Component) animated.elementAt(i);
			if (c.getComponentForm() == this && c.animate()) {
				changed = true;
			}
		}
		return changed;
	}

	int barHeight() {
		return getStyle().getFont().getHeight() + 4;
	}

	void paintForm(Graphics g, int w, int h) {
		g.fillRect(0, 0, w, h, getStyle().getBgColor(), 255);
		g.drawImage(getStyle().getBgImage(), 0, 0);
		paintScreen(g, 0, 0, w, h - (commands.isEmpty() ? 0 : barHeight()));
		paintSoftKeys(g, w, h);
	}

	/** The title bar and the components in the given area. */
	void paintScreen(Graphics g, int x, int y, int w, int h) {
		int top = 0;
		if (title != null && title.length() > 0) {
			top = barHeight();
			g.fillRect(x, y, w, top, getSelectedStyle().getBgColor(), 255);
			g.drawString(title, getStyle().getFont(), getSelectedStyle().getFgColor(),
					x + (w - getStyle().getFont().stringWidth(title)) / 2, y + 2);
		}
		setBounds(x, y + top, w, h - top);
		layout();
		paint(g);
	}

	void paintSoftKeys(Graphics g, int w, int h) {
		if (commands.isEmpty()) {
			return;
		}
		Font f = getStyle().getFont();
		g.fillRect(0, h - barHeight(), w, barHeight(), 0x333333, 255);
		Command left = softCommand(true), right = softCommand(false);
		if (left != null) {
			g.drawString(left.getCommandName(), f, 0xffffff, 4, h - barHeight() + 2);
		}
		if (right != null) {
			g.drawString(right.getCommandName(), f, 0xffffff,
					w - 4 - f.stringWidth(right.getCommandName()), h - barHeight() + 2);
		}
	}
}
