/*
 * Opens the product order page for the download's content. It passes the platform a URL built from
 * the content ID, the content type and a fixed source type of 00. If the platform cannot handle
 * the request, nothing happens.
 */
package com.music.form.contain;

import com.music.HomeMidlet;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

import javax.microedition.io.ConnectionNotFoundException;

final class OrderProductListener implements ActionListener {

	private final Download download;

	OrderProductListener(Download download) {
		this.download = download;
	}

	public final void actionPerformed(ActionEvent event) {
		try {
			HomeMidlet.homeMidlet.platformRequest("http://shop.example/XHTML/Order_Product_CM.jsp?" + "ProductID" + '=' + download.content.getID()
					+ '&' + "ProductType" + '=' + download.content.getType() + '&' + "SourceType" + '=' + "00");
		} catch (ConnectionNotFoundException ex) {
		}
	}
}
