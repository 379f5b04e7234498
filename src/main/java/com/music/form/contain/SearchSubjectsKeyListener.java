/*
 * Cycles four search tabs on the left and right keys, wrapping from the last to the first and
 * back, then focuses the component of the selected tab.
 */
package com.music.form.contain;

import com.sun.lwuit.Display;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

final class SearchSubjectsKeyListener implements ActionListener {
	private final SearchSubjects subjects;

	SearchSubjectsKeyListener(SearchSubjects subjects) {
		this.subjects = subjects;
	}

	public final void actionPerformed(ActionEvent ae) {
		int key = ae.getKeyEvent();
		int selectedIndex = subjects.tabs.getSelectedIndex();
		/*------右鍵------*/
		if (key == Display.GAME_RIGHT) {
			if (selectedIndex == 3) {
				subjects.tabs.setSelectedIndex(0);
			} else {
				subjects.tabs.setSelectedIndex(selectedIndex + 1);
			}
		}
		/*------左鍵------*/
		else if (key == Display.GAME_LEFT) {
			if (selectedIndex == 0) {
				subjects.tabs.setSelectedIndex(3);
			} else {
				subjects.tabs.setSelectedIndex(selectedIndex - 1);
			}
		}
		// Tab 0 focuses the category list, 1 the topic list, 2 the popular list and 3 the search
		// field; other keys leave the tab as it is but still refocus it.
		switch (subjects.tabs.getSelectedIndex()) {
		case 0:
			 subjects.categoryList.requestFocus();
			break;
		case 1:
			subjects.topicList.requestFocus();
			break;
		case 2:
			 subjects.popularList.requestFocus();
			break;
		case 3:
			 subjects.searchField.requestFocus();
			break;
		}
		
	}
}
