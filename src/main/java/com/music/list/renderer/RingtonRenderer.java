/*
 * Draws each ringtone row from a BasicMusicContent, with the song name and singer flowing left to
 * right. The action string, read once in the constructor, chooses actionLabel's icon. "delete" and
 * "replace" each set an icon, any other value leaves none, and a null action throws. actionLabel
 * is never added to the row; it serves only as the list's focus component.
 */
package com.music.list.renderer;

import com.music.HomeMidlet;
import com.music.list.content.BasicMusicContent;
import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Label;
import com.sun.lwuit.List;
import com.sun.lwuit.layouts.FlowLayout;
import com.sun.lwuit.list.ListCellRenderer;
import com.sun.lwuit.plaf.Border;

public class RingtonRenderer extends Container implements ListCellRenderer{
	private Label nameLabel=new Label();
	private Label singerLabel=new Label();
	private Label actionLabel=new Label();
	public RingtonRenderer(String action){
		setLayout(new FlowLayout());
		addComponent(nameLabel);
		addComponent(singerLabel);
		if(action.equals("delete")){
			actionLabel.setIcon(HomeMidlet.res.getImage("delete.png"));
		}else if(action.equals("replace")){
			actionLabel.setIcon(HomeMidlet.res.getImage("arrow_refresh_small.png"));
		}
		actionLabel.setAlignment(Component.RIGHT);
		actionLabel.getStyle().setBgTransparency(100);
		actionLabel.getStyle().setBorder(Border.createEmpty());
	}
	public Component getListCellRendererComponent(List list, Object value,
			int index, boolean isSelected) {
		BasicMusicContent bmc=(BasicMusicContent)value;
		nameLabel.setText(bmc.getSongName());
		singerLabel.setText(bmc.getSinger());
		
		// The same container comes back for every row, whatever the index or selection.
		return this;
	}

	public Component getListFocusComponent(List list) {
		return actionLabel;
	}

}
