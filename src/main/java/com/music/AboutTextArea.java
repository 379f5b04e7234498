/*
 * Text area whose reported row count equals its current line count whenever it grows by content.
 */
package com.music;

import com.sun.lwuit.TextArea;

final class AboutTextArea extends TextArea {


	AboutTextArea(HomeMidlet midlet, int rows, int columns) {
		super(2, 30);
	}

	public final int getRows() {
		if (isGrowByContent())
			return getLines();
		else
			return super.getRows();
	}
}
