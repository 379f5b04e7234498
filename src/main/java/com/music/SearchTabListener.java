/*
 * Handles the search submenu buttons: the button text picks index 0 to 3, which is set on the
 * shared SearchSubjects before run shows it with the back command.
 */
package com.music;

import com.sun.lwuit.Button;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

final class SearchTabListener implements ActionListener {

	private final HomeMidlet midlet;

	SearchTabListener(HomeMidlet midlet) {
		this.midlet = midlet;
	}

	public final void actionPerformed(ActionEvent evt) {
		String tabTitle = ((Button)evt.getSource()).getText();
		
		// Text that matches no label falls back to index 0.
		int index = 0;
		if(tabTitle.equals("分類")) {
    		index = 0;
    	} else if(tabTitle.equals("主題")) {
    		index = 1;
    	}  else if(tabTitle.equals("熱門")) {
    		index = 2;
    	} else if(tabTitle.equals("搜尋")) {
    		index = 3;
    	}
		
		midlet.searchSubjects.setTPIndex(index);
    	midlet.searchSubjects.run(HomeMidlet.getBackCommand(midlet), HomeMidlet.homeMidlet);
    	
		
	}

}
