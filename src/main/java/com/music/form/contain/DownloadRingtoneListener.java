/*
 * Opens the shared ringtone screen in configuration mode for the selected download and then queues
 * a profile request. The content form, content and product ID are all set on the ringtone object
 * before run is called.
 */
package com.music.form.contain;

import com.music.HomeMidlet;
import com.sun.lwuit.Form;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

final class DownloadRingtoneListener implements ActionListener {

	private final Download download;
	Form form;
	public DownloadRingtoneListener(Download download,Form form)
	{
		this.download = download;
		this.form = form;
	}

	public final void actionPerformed(ActionEvent event) {
		try {
			BackCommand backCommand = new BackCommand(this, "返回");
			HomeMidlet.ringtone.setEnableConfigPForm(Download.getContentForm(download), download.content);
			HomeMidlet.ringtone.setEnableConfig(true);
			HomeMidlet.ringtone.setProductid(download.content.getID());
			HomeMidlet.ringtone.run(backCommand, null);
			
			// The profile request is pushed onto the shared queue under the name ringtone, after
			// run has been called.
			HomeMidlet.requestQueue.push("<cmd>"+HomeMidlet.menuXmlData[5][0]+
					"rbtprofile&MSISDN="+HomeMidlet.MSISDN+"</cmd><name>ringtone</name><type>XML</type>", "cmd");
			
		} catch (Exception ex) {
		}
	}

}
