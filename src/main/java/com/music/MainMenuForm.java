/*
 * Main form that moves key focus between the horizontal tab strip and the content of the selected
 * tab. Pressing left or right gives focus to the strip; pressing fire, up or down moves it to the
 * selected tab's list. On release of left or right, focus moves into that tab's list or its first
 * button. The tab-focus handling runs only once HomeMidlet.menuFocusMode is set, and the base key
 * handling always runs.
 */
package com.music;

import com.sun.lwuit.Display;
import com.sun.lwuit.Form;

final class MainMenuForm extends Form {
	
	private final HomeMidlet midlet;

	MainMenuForm(HomeMidlet midlet) {
		this.midlet = midlet;
	}

	public final void keyPressed(int keyCode) {
		final int action = Display.getInstance().getGameAction(keyCode);
		if (action == Display.GAME_RIGHT) {
		
			if (midlet.menuFocusMode && !midlet.mlist.hasFocus() ) {
					midlet.mlist.requestFocus();
			}
		} else if (midlet.menuFocusMode
				&& action == Display.GAME_LEFT ) {
				if (!midlet.mlist.hasFocus()) {
					midlet.mlist.requestFocus();
				}
			
		} else if (action == Display.GAME_FIRE || action == Display.GAME_UP
				|| action == Display.GAME_DOWN) {
			if (midlet.menuFocusMode) {
				// Lists are null until setListFlag builds them, hence the checks; tabs 3 and 4
				// take no action on these keys.
				switch (midlet.mlist.getSelectedIndex()) {
				case 0: {
					if (midlet.actlist != null && !midlet.actlist.hasFocus()) {
						midlet.actlist.requestFocus();
					}
				}
					break;
				case 1: {
					if (midlet.ranklist != null && !midlet.ranklist.hasFocus()) {
						midlet.ranklist.requestFocus();
					}
				}
					break;
				case 2: {
					if (midlet.reclist != null && !midlet.reclist.hasFocus()) {
						midlet.reclist.requestFocus();
					}
				}
					break;
				default:
					break;
				}
			}
		}

		super.keyPressed(keyCode);
	}

	public final void keyReleased(int keyCode) {

		final int action = Display.getInstance().getGameAction(keyCode);

		if (action == Display.GAME_LEFT || action == Display.GAME_RIGHT) {
			if (midlet.menuFocusMode) {
				// Focus is pulled from the strip into the selected tab's content; tabs 3 and 4
				// take their first button, which initRingMenu and initSearchMenu create at
				// startup.
				switch (midlet.mlist.getSelectedIndex()) {
				case 0:
					if (midlet.actlist != null && !midlet.actlist.hasFocus()) {
						midlet.actlist.requestFocus();
					}
					break;
				case 1: {

					super.keyReleased(keyCode);

					if (midlet.ranklist != null && !midlet.ranklist.hasFocus()) {
						midlet.ranklist.requestFocus();
					}
				}
					break;
				case 2: {
					if (midlet.reclist != null && !midlet.reclist.hasFocus()) {
						midlet.reclist.requestFocus();
					}
				}
					break;

				case 3: {
					midlet.ringButtons[0].requestFocus();
				}
					break;
				case 4: {
					midlet.searchButtons[0].requestFocus();
				}
					break;
				default:
					break;
				}
			}

		}
		
		super.keyReleased(keyCode);
	}
}
