/*
 * Draws each main menu item as its icon alone; the value must be a Label, or the cast throws. A
 * selected row swaps in the resource named "bigbtn_0", then the one-based index, then ".png". For
 * example, index 2 gives "bigbtn_03.png". Unselected rows show the item's own icon, and focus is
 * an empty, transparent label.
 */
package com.music.list.renderer;

import com.music.HomeMidlet;
import com.sun.lwuit.Component;
import com.sun.lwuit.Image;
import com.sun.lwuit.Label;
import com.sun.lwuit.List;
import com.sun.lwuit.list.ListCellRenderer;
import com.sun.lwuit.plaf.Border;

public class MainRenderer extends Label implements ListCellRenderer{
	private Label iconLabel =new Label();
	private Label focusLabel=new Label();
	private Image icon;
	
	public MainRenderer(){
		iconLabel.getStyle().setBgTransparency(0);
		focusLabel.getStyle().setBgTransparency(0);
		focusLabel.getStyle().setBorder(Border.createEmpty());
	}
	public Component getListCellRendererComponent(List list, Object value,
			int index, boolean isSelected) {
		icon=((Label)value).getIcon();
		iconLabel.setIcon(icon);
		if(isSelected){
			iconLabel.setIcon(HomeMidlet.res.getImage("bigbtn_0"+(index+1)+".png"));
		}else{
			iconLabel.setIcon(icon);
		}
		return iconLabel;
	}

	public Component getListFocusComponent(List list) {
		return focusLabel;
	}

}
