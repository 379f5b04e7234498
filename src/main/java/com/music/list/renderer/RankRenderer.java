/*
 * Draws each rank row from a RankContent, refilling one shared set of labels. A rank image sits on
 * the left, with the song name over the singer on the right. The selected row shows the entry's
 * img, and every other row shows its imgRank. The "更多.." row clears the singer line. Focus is a
 * rounded, partly transparent label.
 */
package com.music.list.renderer;

import com.music.HomeMidlet;
import com.music.list.content.RankContent;
import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Font;
import com.sun.lwuit.Label;
import com.sun.lwuit.List;
import com.sun.lwuit.layouts.BorderLayout;
import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.list.ListCellRenderer;
import com.sun.lwuit.plaf.Border;

public class RankRenderer extends Container implements ListCellRenderer {
	private Label rankLabel = new Label();
	private Label nameLabel = new Label();
	private Label singerLabel = new Label();
	private Label focusLabel = new Label();

	public RankRenderer() {
		this.setLayout(new BorderLayout());
		Container info = new Container(new BoxLayout(BoxLayout.Y_AXIS));
		info.addComponent(nameLabel);
		info.addComponent(singerLabel);

		addComponent(BorderLayout.WEST, rankLabel);
		addComponent(BorderLayout.CENTER, info);

		nameLabel.getStyle().setFont(
				Font.createSystemFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD,
						Font.SIZE_MEDIUM));
		nameLabel.getStyle().setFgColor(0x99cc);

		focusLabel.getStyle().setBgTransparency(80);
		focusLabel.getStyle().setBorder(Border.createRoundBorder(8, 8));
		focusLabel.getStyle().setBgColor(0xcc6600,false);
	}

	public Component getListCellRendererComponent(List list, Object value,
			int index, boolean isSelected) {
		// The value must be a RankContent, or the cast throws.
		RankContent rc = (RankContent) value;
		nameLabel.setText(rc.getSongName());

		if (nameLabel.getText().equals("更多..")) {
			// The singer line is reset on every call, so an earlier row's singer cannot appear
			// under "更多..".
			singerLabel.setText("");
		} else {
			singerLabel.setText(rc.getSinger());
			nameLabel.setAlignment(Component.LEFT);
		}
		if(isSelected){
			rankLabel.setIcon(rc.getImg());
		}else{
			rankLabel.setIcon(rc.getImgRank());
		}
		// The row background is fetched from HomeMidlet.res on every call.
		this.getStyle().setBgImage(HomeMidlet.res.getImage("listbg.png"));
		return this;
	
	}

	public Component getListFocusComponent(List list) {
		return focusLabel;
	}

}
