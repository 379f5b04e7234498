/*
 * Handles the ringtone submenu buttons: the button text becomes a slot index, the shared Ringtone
 * screen runs for that slot, and then the ringtone XML request is queued.
 */
package com.music;

import com.sun.lwuit.Button;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

final class RingtoneTabListener implements ActionListener {
	private final HomeMidlet midlet;

	RingtoneTabListener(HomeMidlet midlet) {
		this.midlet = midlet;
	}

	public final void actionPerformed(ActionEvent evt) {
		String tabTitle = ((Button)evt.getSource()).getText();
		
		// Text that matches no label leaves index 0, the first slot.
		int index = 0;
		if(tabTitle.equals("基本音")) {
    		index = 0;
    	} else if(tabTitle.equals("白天音")) {
    		index = 1;
    	}  else if(tabTitle.equals("晚上音")) {
    		index = 2;
    	} else if(tabTitle.equals("週末音")) {
    		index = 3;
    	}
		
		// Configuration is disabled and the slot set before run, which receives the back command
		// and midlet.
		HomeMidlet.ringtone.setEnableConfig(false);
		HomeMidlet.ringtone.setSelectTP(index);
		HomeMidlet.ringtone.run(HomeMidlet.getBackCommand(midlet),
				HomeMidlet.homeMidlet);

		System.out.println("test"+HomeMidlet.menuXmlData[7][0]);
		HomeMidlet.requestQueue.push("<cmd>"
				+ HomeMidlet.menuXmlData[7][0]
				+ "</cmd><name>ringtone</name><type>XML</type>", "cmd");
	}

}
