/*
 * Starts a song search from one of four search tabs: the category label picks the URL table, and
 * on list tabs the selected row indexes it. The URL is rewritten to request page 1 of 20 results
 * and run by a new SearchSongs built on the subjects form.
 */
package com.music.form.contain;

import com.music.HomeMidlet;
import com.sun.lwuit.Form;
import com.sun.lwuit.List;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

final class SearchSubmitListener implements ActionListener {

	private final SearchSubjects subjects;

	private String category;

	public SearchSubmitListener(SearchSubjects subjects,
			Form previous, String category) {
		this.subjects = subjects;
		this.category = category;
	}

	public final void actionPerformed(ActionEvent ae) {
		SearchSongs searchSongs = null;
		String initURL = null;
		List keySearch;
		String pageUrl = null;
		int i = 0;

		searchSongs = new SearchSongs(subjects.form, category);

		// category must equal one of the four labels, or initURL is still null at the indexOf
		// below.
		if (category.equals("分類")) {
			keySearch = (List) ae.getSource();
			i = keySearch.getSelectedIndex();
			initURL = HomeMidlet.cSearchUrl[i];
		} else if (category.equals("主題")) {
			keySearch = (List) ae.getSource();

			i = keySearch.getSelectedIndex();

			initURL = HomeMidlet.hotSearchUrl[i];
		} else if (category.equals("熱門")) {
			keySearch = (List) ae.getSource();
			i = keySearch.getSelectedIndex();
			initURL = HomeMidlet.keySearchUrl[i];
			searchSongs.setKeyWord(HomeMidlet.keySearchName[i]);
		} else if (category.equals("自訂")) {
			// keyword search with the text the user typed
			searchSongs.setKeyWord(subjects.searchField.getText());
			initURL = "http://content.example/MAS/DoTask?Task=KeywordSearch&xsl=pcIni.xsl&keyword=&pagesize=&pagecount=";
		}
		// request the first page with 20 items
		int psInd = initURL.indexOf("pagesize=");
		pageUrl = initURL.substring(0, psInd + 9) + "20&pagecount="
				+ 1;

		searchSongs.run(pageUrl);
	}
}
