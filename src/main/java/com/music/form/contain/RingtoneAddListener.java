/*
 * Adds a ringback tone: builds an addrbt URL from the stored product id, selected tab index and
 * MSISDN, asks the user to confirm the price, then passes the URL to setRingTone and returns to
 * the config form.
 */
package com.music.form.contain;

import com.music.HomeMidlet;
import com.sun.lwuit.Dialog;
import com.sun.lwuit.animations.CommonTransitions;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

import java.io.IOException;

final class RingtoneAddListener implements ActionListener {
	private final Ringtone ringtone;

	RingtoneAddListener(Ringtone ringtone) {
		this.ringtone = ringtone;
	}

	public final void actionPerformed(ActionEvent ae) {
		String arbt_url = "";
		// An empty product id leaves the URL empty; the id is cleared once used, so it serves one
		// request.
		if (!Ringtone.readProductId(ringtone).equals("")) {
			arbt_url = HomeMidlet.menuXmlData[5][0] + "addrbt&"
					+ "PRODUCTID=" + Ringtone.readProductId(ringtone)
					+ "&RULEID="
					+ Ringtone.getTabbedPane(ringtone).getSelectedIndex()
					+ "&MSISDN=" + HomeMidlet.MSISDN;
			Ringtone.writeProductId(ringtone, "");
		}
		try {
			// A missing price defaults to 15 so the dialog never shows null.
			if (ringtone.musicContent.getPrice() == null) {
				ringtone.musicContent.setPrice("15");
			}

			if (!Dialog.show("設定新增答鈴",
					"此答鈴為" + ringtone.musicContent.getPrice() + "元\n,是否確認設定",
					"否", "是")) {
				ringtone.setRingTone(arbt_url);// 設定新增答鈴
				Ringtone.getConfigForm(ringtone)
						.setTransitionInAnimator(
								CommonTransitions.createSlide(
										CommonTransitions.SLIDE_HORIZONTAL,
										true, 400));
				Ringtone.getConfigForm(ringtone).show();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
