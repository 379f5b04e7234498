/*
 * Song ranking screen: buildContent loads the rank list through OrderList, attaches a
 * SongListListener and places the list in the centre of the form that BaseContain.run creates.
 */
package com.music.form.contain;

import com.music.form.control.OrderList;
import com.music.list.listener.SongListListener;
import com.sun.lwuit.Form;
import com.sun.lwuit.List;
import com.sun.lwuit.animations.CommonTransitions;
import com.sun.lwuit.layouts.BorderLayout;

public class Rank extends BaseContain {

    public String getName() {
        return "歌曲排行";
    }

    /**
     * If loading the list throws, the form is shown without a list.
     */
    protected final void buildContent(Form songListForm) {
        List music = null;
        OrderList orderlist = new OrderList();
        try {
            music = orderlist.setMusicList("rank", true);
        } catch (Exception ioe) {
            ioe.printStackTrace();
        }
        if (music == null) {
            return;
        }
        music.addActionListener(new SongListListener(songListForm));
        songListForm.addComponent(BorderLayout.CENTER, music);
        // The list scrolls its own items, so form scrolling is off.
        songListForm.setScrollable(false);
        songListForm.setTransitionInAnimator(CommonTransitions.createSlide(CommonTransitions.SLIDE_HORIZONTAL, false, 400));
    }

    /**
     * Returns the text directly instead of the class-name key that BaseContain builds.
     */
    protected final String getHelpKey() {
        return "音樂台歌曲總排行";
    }
}
