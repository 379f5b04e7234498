/*
 * Opens a form with a caller-supplied header above a waiting spinner and label, then queues a
 * request for the song list. The form is shown before the request is pushed, so the waiting state
 * is visible while the request runs. Commands on the form go to an ActivityCommandListener built
 * around this object.
 */
package com.music.form.contain;

import com.music.HomeMidlet;
import com.music.animation.InfiniteProgressIndicator;
import com.sun.lwuit.Command;
import com.sun.lwuit.Container;
import com.sun.lwuit.Form;
import com.sun.lwuit.Image;
import com.sun.lwuit.Label;
import com.sun.lwuit.animations.CommonTransitions;
import com.sun.lwuit.layouts.BorderLayout;
import com.sun.lwuit.layouts.FlowLayout;

import java.io.IOException;

public class ActivitySongs {
    Form mainForm;
    /**
     * Static, so the current form can be reached without this instance; each call to run replaces
     * it.
     */
    public static Form asForm;

    String subtitle;
    boolean showThis = true;
    public ActivitySongs(Form parentForm, String subtitle) {
        this.mainForm = parentForm;
        this.subtitle = subtitle;
    }
    public void run(String order,Container pContainer) {
     Command backCmd = new Command("返回", 1);
            Command detailCmd = new Command("詳情", 2);
            Container mediaItemWaitingList = new Container(new FlowLayout());
            try {
                // If the image fails to load, the label is skipped too, because both are added
                // after createImage inside the same try block.
                InfiniteProgressIndicator ip = new InfiniteProgressIndicator(Image.createImage("/wait-circle.png"));
                Label lPurchasing = new Label("擷取資訊中...");
                mediaItemWaitingList.addComponent(ip);
                mediaItemWaitingList.addComponent(lPurchasing);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            asForm = new Form();
            asForm.setLayout(new BorderLayout());
            asForm.setScrollable(false);
            asForm.addComponent(BorderLayout.NORTH, pContainer);
            asForm.addComponent(BorderLayout.CENTER, mediaItemWaitingList);
            asForm.addCommand(backCmd);
            asForm.addCommand(detailCmd);
            asForm.setCommandListener(new ActivityCommandListener(this));
            asForm.setTransitionInAnimator(CommonTransitions.createSlide(CommonTransitions.SLIDE_HORIZONTAL, false, 400));
            asForm.show();
            // request the songs
            HomeMidlet.requestQueue.push("<cmd>" + order + "</cmd><name>songs</name><type>XML</type>", "cmd");
    }

    /**
     * Always true here, since showThis is never changed in this class.
     */
    public boolean isShowthis() {
        return showThis;
    }
}
