/*
 * Replaces a ringback tone: the chosen list item gives the old product id, which an updaterbt URL
 * pairs with the stored new id, tab index and MSISDN. Once the user confirms, setRingTone gets the
 * URL, the list and "update", and the config form is shown.
 */
package com.music.form.contain;

import com.music.HomeMidlet;
import com.music.list.content.BasicMusicContent;
import com.sun.lwuit.Dialog;
import com.sun.lwuit.List;
import com.sun.lwuit.animations.CommonTransitions;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

import java.io.IOException;

final class RingtoneUpdateListener implements ActionListener {
	private final Ringtone ringtone;

	RingtoneUpdateListener(Ringtone ringtone) {
		this.ringtone = ringtone;
	}

	public final void actionPerformed(ActionEvent ae) {
		List ringtoneList = (List) ae.getSource();
		BasicMusicContent mcObj = (BasicMusicContent) ringtoneList
				.getSelectedItem();
		String arbt_url = "";
		// With no stored product id the URL stays empty; the id is cleared after use, so it
		// applies to one request.
		if (!(Ringtone.readProductId(ringtone)).equals("")) {
			arbt_url = HomeMidlet.menuXmlData[5][0]
					+ "updaterbt&PRODUCTID="
					+ Ringtone.readProductId(ringtone) + "&OLDPRODUCTID="
					+ mcObj.getID() + "&RULEID="
					+ Ringtone.getTabbedPane(ringtone).getSelectedIndex() + "&MSISDN="
					+ HomeMidlet.MSISDN;
			Ringtone.writeProductId(ringtone, "");
		}
		try {
			if (ringtone.musicContent.getPrice() == null) {
				ringtone.musicContent.setPrice("15");
			}

			// Dialog.show returns false when the second button is picked, so that button confirms
			// the replacement.
			if (!Dialog.show("設定答鈴", "此答鈴為"
					+ ringtone.musicContent.getPrice() + "元\n,是否確認取代",
							"否", "是")) {
				ringtone.setRingTone(arbt_url, ringtoneList, "update");// 設定答鈴
				Ringtone.getConfigForm(ringtone).setTransitionInAnimator(
						CommonTransitions.createSlide(
								CommonTransitions.SLIDE_HORIZONTAL, true, 400));
				Ringtone.getConfigForm(ringtone).show();

			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
