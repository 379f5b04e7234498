/*
 * Stand-in for LWUIT's TextField, written for this project: on fire the text is typed in the
 * host's lcdui TextBox, and comes back here when it is confirmed.
 */
package com.sun.lwuit;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

public class TextField extends TextArea {

	public TextField() {
		super(1, 20);
		setFocusable(true);
		getStyle().setBorder(com.sun.lwuit.plaf.Border.createRoundBorder(2, 2));
	}

	boolean handleKey(int gameAction) {
		if (gameAction != Display.GAME_FIRE) {
			return false;
		}
		Display.getInstance().host.setCurrent(new Editor());
		return true;
	}

	private final class Editor extends TextBox implements CommandListener {
		private final Command cancel = new Command("取消", Command.CANCEL, 2);

		Editor() {
			super("", getText(), 100, javax.microedition.lcdui.TextField.ANY);
			addCommand(new Command("確定", Command.OK, 1));
			addCommand(cancel);
			setCommandListener(this);
		}

		public void commandAction(Command c, Displayable d) {
			final String typed = getString();
			if (c != cancel) {
				Display.getInstance().post(new Runnable() {
					public void run() {
						setText(typed);
					}
				});
			}
			Display.getInstance().showCanvas();
		}
	}
}
