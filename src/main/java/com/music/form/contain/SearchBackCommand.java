/*
 * Back command of the search results form. It slides back to the form given to SearchSongs, using
 * the opposite slide direction from the one used when results open.
 */
package com.music.form.contain;

import com.sun.lwuit.Command;
import com.sun.lwuit.animations.CommonTransitions;
import com.sun.lwuit.animations.Transition;
import com.sun.lwuit.events.ActionEvent;

final class SearchBackCommand extends Command {

	private final SearchSongs searchSongs;

	SearchBackCommand(SearchSongs searchSongs, String name) {
		super(name);
		this.searchSongs = searchSongs;
	}


	public final void actionPerformed(ActionEvent event) {
		Transition slide = CommonTransitions.createSlide(
				CommonTransitions.SLIDE_HORIZONTAL, true, 400);
		searchSongs.form.setTransitionInAnimator(slide);
		searchSongs.form.show();
	}
}
