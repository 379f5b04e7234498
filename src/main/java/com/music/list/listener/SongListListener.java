/*
 * Handles a pick in a song list. A "更多.." row opens the full Rank or Recommend list, chosen by the
 * selected index of HomeMidlet's mlist, and passes on the stored command and listener. Any other
 * row builds a view of the album cover with the song name and singer below it. That view opens in
 * a Download form titled with the song name.
 */
package com.music.list.listener;

import com.music.HomeMidlet;
import com.music.form.contain.Download;
import com.music.form.contain.Rank;
import com.music.form.contain.Recommend;
import com.music.list.content.BasicMusicContent;
import com.sun.lwuit.Command;
import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Font;
import com.sun.lwuit.Form;
import com.sun.lwuit.Label;
import com.sun.lwuit.List;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.BorderLayout;
import com.sun.lwuit.layouts.BoxLayout;

public class SongListListener implements ActionListener {
	private Form form;
	
	/**
	 * For the "更多.." path this must be the HomeMidlet, since it is cast to read mlist. The
	 * one-argument constructor leaves it and command null.
	 */
	private ActionListener actionListener;
	private Command command;
	public SongListListener(Form form,Command command,ActionListener actionListener){
		this.form=form;
		this.actionListener=actionListener;
		this.command=command;
	}

	public SongListListener(Form form) {
		this.form = form;
	}

	public void actionPerformed(ActionEvent ae) {
		Container con = new Container(new BorderLayout());
		Container con_info = new Container(new BoxLayout(BoxLayout.X_AXIS));
		Label icon = new Label();
		Label songName = new Label();
		Label singer = new Label();
		List list = (List) ae.getSource();
		BasicMusicContent bmc = (BasicMusicContent) list.getSelectedItem();
		if (bmc.getSongName().equals("更多..")) {
			// Index 1 opens Rank and index 2 opens Recommend; any other index does nothing.
			switch (((HomeMidlet)actionListener).mlist.getSelectedIndex()) {
			case 1:
				Rank rank = new Rank();
				rank.run(this.command, actionListener);
				break;
			case 2:
				Recommend recommend = new Recommend();
				recommend.run(this.command, actionListener);
			}
		} else {
			// A cover exactly 192 pixels wide is shown scaled to 135 by 135; a cover of any other
			// width is shown at its own size. A null album image throws here.
			if(bmc.getAlbumImg().getWidth()==192){
				icon.setIcon(bmc.getAlbumImg().scaled(135, 135));
			}else{
				icon.setIcon(bmc.getAlbumImg());
			}
			icon.setAlignment(Component.CENTER);
			songName.setText(bmc.getSongName());
			songName.getStyle().setFont(
					Font.createSystemFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD,
							Font.SIZE_MEDIUM));
			songName.getStyle().setFgColor(0x99cc)
			;

			singer.setText(bmc.getSinger());
			con_info.addComponent(songName);
			con_info.addComponent(singer);
			con.addComponent(BorderLayout.CENTER, icon);
			con.addComponent(BorderLayout.SOUTH, con_info);

			// Download gets the entry and the built view, and its run gets this listener's form.
			Download download = new Download(bmc, con);
			download.setTitle(songName.getText());
			download.run(form);
		}
	}

}
