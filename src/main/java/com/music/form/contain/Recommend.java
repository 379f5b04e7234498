/*
 * Recommended-songs screen, built the same way as the ranking screen. It loads the recommend list
 * through OrderList, attaches a SongListListener and centres the list in the form from
 * BaseContain.run.
 */
package com.music.form.contain;

import com.music.form.control.OrderList;
import com.music.list.listener.SongListListener;
import com.sun.lwuit.Form;
import com.sun.lwuit.List;
import com.sun.lwuit.animations.CommonTransitions;
import com.sun.lwuit.layouts.BorderLayout;
import com.sun.lwuit.util.Resources;

import java.io.IOException;

public class Recommend extends BaseContain {

    public String getName() {
        return "熱門單曲推薦";
    }

    protected final void buildContent(Form songListForm) {
        List music = null;
        OrderList orderlist = new OrderList();
        try {
            // A failure to open this resource bundle is only printed, and list loading continues.
            Resources.open("/resources.res");
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        try {
            music = orderlist.setMusicList("recommend", true);
        } catch (Exception ioe) {
            ioe.printStackTrace();
        }
        // If setMusicList failed, music is still null and the form is shown without a list.
        if (music == null) {
            return;
        }
        music.addActionListener(new SongListListener(songListForm));
        songListForm.addComponent(BorderLayout.CENTER, music);
        // Form scrolling is off so the list handles its own scrolling.
        songListForm.setScrollable(false);
        songListForm.setTransitionInAnimator(CommonTransitions.createSlide(CommonTransitions.SLIDE_HORIZONTAL, false, 400));
    }

    protected final String getHelpKey() {
        // The help text is returned directly rather than a class-name key.
        return "推薦歌曲";
    }
}
