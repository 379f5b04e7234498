/*
 * Builds the content for the activities screen. It loads the activity list through OrderList,
 * attaches an ActivitySubjectListener that receives the form, and puts the list in the centre of
 * the form that BaseContain.run creates and shows.
 */
package com.music.form.contain;

import com.music.form.control.OrderList;
import com.music.list.listener.ActivitySubjectListener;
import com.sun.lwuit.Form;
import com.sun.lwuit.List;
import com.sun.lwuit.animations.CommonTransitions;
import com.sun.lwuit.layouts.BorderLayout;

import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreFullException;

import org.xmlpull.v1.XmlPullParserException;

public class ActivitySubjects extends BaseContain {

    public String getName() {
        return "熱門活動";
    }

    /**
     * If setMusicList throws, the form is shown without a list.
     */
    protected final void buildContent(Form songListForm) {
        List music = null;
        OrderList orderlist = new OrderList();
        try {
            // Storage and XML parse errors are only printed and leave music null.
            music = orderlist.setMusicList("activity", true);
        } catch (RecordStoreFullException rse) {
            rse.printStackTrace();
        } catch (RecordStoreException rs) {
            rs.printStackTrace();
        } catch (XmlPullParserException xe) {
            xe.printStackTrace();
        }
        if (music == null) {
            return;
        }
        music.addActionListener(new ActivitySubjectListener(songListForm));
        songListForm.addComponent(BorderLayout.CENTER, music);
        // Form scrolling is turned off so the list scrolls its own items.
        songListForm.setScrollable(false);
        songListForm.setTransitionInAnimator(CommonTransitions.createSlide(CommonTransitions.SLIDE_HORIZONTAL, false, 400));
    }

    protected final String getHelpKey() {
        // Returns the help text itself rather than a key built from the class name.
        return "音樂台目前最新的熱門活動，點選進入之後，可於詳情查看各活動詳細內容";
    }
}
