/*
 * Draws each activity subject row by refilling one shared set of labels: the image on the left,
 * and a title over a second line on the right. Because every row reuses the same labels, each
 * branch sets the texts and the title font that an earlier row may have changed. A title over 10
 * characters is split across both lines in place of the date range, and the "更多.." row clears the
 * second line. Focus is drawn by a rounded, partly transparent label.
 */
package com.music.list.renderer;

import com.music.HomeMidlet;
import com.music.list.content.ActivitySubjectContent;
import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Font;
import com.sun.lwuit.Label;
import com.sun.lwuit.List;
import com.sun.lwuit.layouts.BorderLayout;
import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.list.ListCellRenderer;
import com.sun.lwuit.plaf.Border;

public class ActivityRenderer extends Container implements ListCellRenderer {

	private Label iconLabel = new Label();
	private Label titleLabel = new Label();
	private Label dateLabel = new Label();
	private Label focusLabel = new Label();
	private Container infoContainer = new Container(new BoxLayout(
			BoxLayout.Y_AXIS));

	public ActivityRenderer() {
		infoContainer.addComponent(titleLabel);
		infoContainer.addComponent(dateLabel);
		setLayout(new BorderLayout());
		addComponent(BorderLayout.WEST, iconLabel);
		addComponent(BorderLayout.CENTER, infoContainer);

		titleLabel.getStyle().setFont(
				Font.createSystemFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD,
						Font.SIZE_MEDIUM));
		titleLabel.getStyle().setFgColor(0x99cc);
		
		// With the ticker on, a title too wide for the cell can scroll.
		titleLabel.setTickerEnabled(true);

		focusLabel.getStyle().setBgTransparency(80);
		focusLabel.getStyle().setBorder(Border.createRoundBorder(8, 8));
		focusLabel.getStyle().setBgColor(0x9900,false);
	}

	public Component getListCellRendererComponent(List list, Object value,
			int index, boolean isSelected) {

		// The value must be an ActivitySubjectContent, or the cast throws.
		ActivitySubjectContent activitySubjectContent = (ActivitySubjectContent) value;

		iconLabel.setIcon(activitySubjectContent.getImg());

		titleLabel.setText(activitySubjectContent.getSubjectName());

		// The "更多.." row gets a cleared date line and the bold font again, so that the previous
		// row's dates and font do not remain.
		if (titleLabel.getText().equals("更多..")) {
			dateLabel.setText("");
			titleLabel.getStyle().setFont(
					Font.createSystemFont(Font.FACE_MONOSPACE,
							Font.STYLE_BOLD, Font.SIZE_MEDIUM));
		} else {
			String title_text = titleLabel.getText();

			// For example, a 14-character title shows its first 10 characters on the top line and
			// its last 4 on the second line, in the default font and with no dates.
			if (title_text.length() > 10) {
				titleLabel.setText(title_text.substring(0, 10));
				dateLabel.setText(title_text.substring(10));
				titleLabel.getStyle().setFont(Font.getDefaultFont());
				dateLabel.getStyle().setFgColor(0x99cc);
			} else {
				dateLabel.setText(activitySubjectContent.getBeginDate() + " ~ "
						+ activitySubjectContent.getEndDate());
				dateLabel.getStyle().setFgColor(0xffffff);
				titleLabel.getStyle().setFont(
						Font.createSystemFont(Font.FACE_MONOSPACE,
								Font.STYLE_BOLD, Font.SIZE_MEDIUM));
			}
		}

		// The row background is fetched from HomeMidlet.res on every call.
		this.getStyle().setBgImage(HomeMidlet.res.getImage("listbg.png"));
		return this;
	}

	public Component getListFocusComponent(List list) {
		return focusLabel;
	}
}
