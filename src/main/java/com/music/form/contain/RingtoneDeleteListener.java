/*
 * Deletes the selected ringtone from the list that fired the event. It builds a deleterbt URL from
 * the item's ID, the selected tab index as rule ID and the MSISDN. After the user confirms, it
 * sends the URL through Ringtone.setRingTone and returns to the start menu.
 */
package com.music.form.contain;

import com.music.HomeMidlet;
import com.music.list.content.BasicMusicContent;
import com.sun.lwuit.Dialog;
import com.sun.lwuit.List;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

final class RingtoneDeleteListener implements ActionListener {

	private final Ringtone ringtone;

	RingtoneDeleteListener(Ringtone ringtone) {
		this.ringtone = ringtone;
	}

	public final void actionPerformed(ActionEvent source) {
		String url = "";
		List list = (List)source.getSource();
		int index = list.getSelectedIndex();
		ringtone.setProductid(((BasicMusicContent)list.getSelectedItem()).getID());
		// The product ID is held on the ringtone only long enough to build the URL and is cleared
		// right after. An empty ID leaves the URL empty.
		if (!ringtone.getProductid().equals("")) {
			url = HomeMidlet.menuXmlData[5][0] + "deleterbt" + "&" + "PRODUCTID"
					+ "=" + ringtone.getProductid() + "&" + "RULEID" + "="
					+ Ringtone.getTabbedPane(ringtone).getSelectedIndex() + "&" +
					"MSISDN" + "=" + HomeMidlet.MSISDN;
			ringtone.setProductid("");
		}		
         // The first button label is the no answer, so Dialog.show returns false when the user
         // confirms the delete.
         if ( !Dialog.show("刪除答鈴","是否確認刪除","否","是") )
         {
         ringtone.setRingTone(url, list, "delete");
         HomeMidlet.startMenu.show();
         }
	}
}
