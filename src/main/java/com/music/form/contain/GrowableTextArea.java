/*
 * A text area whose reported row count becomes its line count once grow-by-content is on.
 */
package com.music.form.contain;

import com.sun.lwuit.TextArea;

final class GrowableTextArea extends TextArea {

    GrowableTextArea(HelpCommand owner, int rows, int columns) {
        super(2, 30);
    }

    public final int getRows() {
        return this.isGrowByContent()?this.getLines():super.getRows();
    }
}
