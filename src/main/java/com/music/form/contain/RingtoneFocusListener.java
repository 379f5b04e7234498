/*
 * Moves between four ringtone tabs on the left and right keys, wrapping at both ends, then gives
 * focus to the list that belongs to the newly selected tab.
 */
package com.music.form.contain;

import com.sun.lwuit.Display;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

final class RingtoneFocusListener implements ActionListener {

	private final Ringtone ringtone;

	RingtoneFocusListener(Ringtone ringtone) {
		this.ringtone = ringtone;
	}

	public final void actionPerformed(ActionEvent ae) {
		int key = ae.getKeyEvent();
		int selectedIndex = Ringtone.getTabbedPane(ringtone)
				.getSelectedIndex();
		/*------右鍵------*/
		if (key == Display.GAME_RIGHT) {
			// Right from the last tab wraps to the first; for example 2 becomes 3 and 3 becomes 0.
			if (selectedIndex == 3) {
				Ringtone.getTabbedPane(ringtone).setSelectedIndex(0);
			} else {
				Ringtone.getTabbedPane(ringtone).setSelectedIndex(
						selectedIndex + 1);
			}
		}
		/*------左鍵------*/
		else if (key == Display.GAME_LEFT) {
			// Left from index 0 wraps to 3.
			if (selectedIndex == 0) {
				Ringtone.getTabbedPane(ringtone).setSelectedIndex(3);
			} else {
				Ringtone.getTabbedPane(ringtone).setSelectedIndex(
						selectedIndex - 1);
			}
		}
		int newIndex = Ringtone.getTabbedPane(ringtone).getSelectedIndex();
		// The cases fall through, but each one uses newIndex, so every path focuses the list at
		// the selected tab's index.
		switch (newIndex) {
		case 0:
			Ringtone.getRingtoneLists(ringtone)[newIndex]
					.requestFocus();
		case 1:
			Ringtone.getRingtoneLists(ringtone)[newIndex]
					.requestFocus();
		case 2:
			Ringtone.getRingtoneLists(ringtone)[newIndex]
					.requestFocus();
		case 3:
			Ringtone.getRingtoneLists(ringtone)[newIndex]
					.requestFocus();
			break;
		}

	}
}
