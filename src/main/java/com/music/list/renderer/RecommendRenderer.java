/*
 * Draws each recommended song row from a BasicMusicContent, refilling one shared set of labels.
 * The song picture sits on the left, with the name in bold over the singer on the right. The
 * "更多.." row clears both the singer line and the picture. Focus is a rounded, partly transparent
 * label. Nothing here depends on the index or on whether the row is selected.
 */
package com.music.list.renderer;

import com.music.HomeMidlet;
import com.music.list.content.BasicMusicContent;
import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Font;
import com.sun.lwuit.Label;
import com.sun.lwuit.List;
import com.sun.lwuit.layouts.BorderLayout;
import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.list.ListCellRenderer;
import com.sun.lwuit.plaf.Border;

public class RecommendRenderer extends Container implements ListCellRenderer {
	private Label iconLabel = new Label();
	private Label singerLabel = new Label();
	private Label nameLabel = new Label();
	private Label focusLabel = new Label();
	private Container infoContainer = new Container(new BoxLayout(
			BoxLayout.Y_AXIS));

	public RecommendRenderer() {
		setLayout(new BorderLayout());
		infoContainer.addComponent(nameLabel);
		infoContainer.addComponent(singerLabel);
		addComponent(BorderLayout.WEST, iconLabel);
		addComponent(BorderLayout.CENTER, infoContainer);
		
		nameLabel.getStyle().setFont(Font.createSystemFont(Font.FACE_MONOSPACE,Font.STYLE_BOLD, Font.SIZE_MEDIUM));
		nameLabel.getStyle().setFgColor(0x99cc);

		focusLabel.getStyle().setBgTransparency(80);
		focusLabel.getStyle().setBorder(Border.createRoundBorder(8, 8));
		focusLabel.getStyle().setBgColor(0xcc0000,false);
	}

	public Component getListCellRendererComponent(List list, Object value,
			int index, boolean isSelected) {

		// The value must be a BasicMusicContent, or the cast throws.
		BasicMusicContent bmc = (BasicMusicContent) value;

		nameLabel.setText(bmc.getSongName());

		if (nameLabel.getText().equals("更多..")) {
			singerLabel.setText("");
			// iconLabel is shared by every row, so clearing it keeps the last row's picture off
			// the "更多.." row.
			iconLabel.setIcon(null);
		} else {
			singerLabel.setText(bmc.getSinger());
			nameLabel.setAlignment(Component.LEFT);
			iconLabel.setIcon(bmc.getImg());
		}
		// The row background is fetched from HomeMidlet.res on every call.
		this.getStyle().setBgImage(HomeMidlet.res.getImage("listbg.png"));
		return this;
	}

	public Component getListFocusComponent(List list) {
		return focusLabel;
	}
}
