package com.music.list.listener;

import com.sun.lwuit.TextArea;

/**
 * The row and column arguments are ignored; the area always starts at 2 rows and 30 columns.
 */
final class GrowingTextArea extends TextArea {
		GrowingTextArea(ActivitySubjectListener activitySubjectListener, int rows, int columns){
			super(2, 30);
		}
		
		/**
		 * When growing by content, the height follows the wrapped line count.
		 */
		public final int getRows() {
			if (isGrowByContent()) {
				return getLines();
			}
			return super.getRows();
		}
	}
