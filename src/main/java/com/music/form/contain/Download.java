/*
 * Shows a song detail screen: the caller's content container on top, with a row of action buttons
 * and a hint below. Each button is wired to its own listener. Listeners reach the form, the
 * commands, the button labels and the selected key through the package-level static accessors.
 * showLoadingDialog puts up a non-modal spinner dialog while data is fetched.
 */
package com.music.form.contain;

import com.music.HomeMidlet;
import com.music.animation.InfiniteProgressIndicator;
import com.music.list.content.BasicMusicContent;
import com.music.mplayer.NetworkPlayer;
import com.sun.lwuit.Button;
import com.sun.lwuit.Command;
import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Dialog;
import com.sun.lwuit.Display;
import com.sun.lwuit.Font;
import com.sun.lwuit.Form;
import com.sun.lwuit.Image;
import com.sun.lwuit.Label;
import com.sun.lwuit.animations.CommonTransitions;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.BorderLayout;
import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.layouts.FlowLayout;
import com.sun.lwuit.plaf.Border;

import java.util.Hashtable;

public class Download {

    private Command pauseCommand = new Command("暫停", 2);
    private Command playCommand = new Command("播放", 3);
    private Command backCommand = new Command("返回", 1);
    private Form contentForm = new Form();
    private Container contentContainer;
    final Dialog loadingDialog = new Dialog();
    /**
     * Maps each created Button to its label string, so a listener used by more than one button can
     * tell which one fired.
     */
    private Hashtable buttonLabels = new Hashtable();
    private String selectedKey;
    NetworkPlayer player;
    BasicMusicContent content;

    public Download(BasicMusicContent content, Container container) {
        contentContainer = container;
        this.content = content;
    }

    public void run(Form currentForm) {

        // Indexes line up with labels and buttons; the first two both use a SongPlayListener.
        ActionListener listeners[] = new ActionListener[4];
        listeners[0] = new SongPlayListener(this);
        listeners[1] = new SongPlayListener(this);
        listeners[2] = new DownloadRingtoneListener(this, contentForm);
        listeners[3] = new OrderProductListener(this);

        String labels[] = {"試聽", "MV", "答鈴", "下載"};
        Button buttons[] = new Button[labels.length];
        Container buttonContainer = new Container(new FlowLayout(Component.CENTER));
        Container listContainer = new Container(new BoxLayout(BoxLayout.Y_AXIS));

        Label hintLabel = new Label("(點選音樂下載將連至手機網)");
        hintLabel.setAlignment(Component.CENTER);
        hintLabel.getStyle().setFont(Font.createSystemFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL));

        for (int i = 0; i < labels.length; i++) {
            // Icons are looked up in HomeMidlet.res as d_01.gif through d_04.gif, one per label.
            buttons[i] = new Button(HomeMidlet.res.getImage("d_0" + (i + 1) + ".gif"));
            buttonLabels.put(buttons[i], labels[i]);
            buttons[i].getStyle().setBorder(Border.createRoundBorder(12, 12));
            buttons[i].addActionListener(listeners[i]);
            buttonContainer.addComponent(buttons[i]);
        }
        // The second button stays wired and stays in buttonLabels but is taken out of the row, so
        // only three buttons are shown.
        buttonContainer.removeComponent(buttons[1]);
        listContainer.addComponent(buttonContainer);
        listContainer.addComponent(hintLabel);
        contentForm.setLayout(new BorderLayout());
        contentForm.addComponent(BorderLayout.CENTER, contentContainer);
        contentForm.addComponent(BorderLayout.SOUTH, listContainer);
        contentForm.addCommand(backCommand);
        // The listener gets currentForm, the screen this one was opened from.
        contentForm.setCommandListener(new DownloadActionListener(this, currentForm));
        contentForm.setTransitionInAnimator(CommonTransitions.createSlide(CommonTransitions.SLIDE_HORIZONTAL, false, 400));
        contentForm.show();

    }

    public void setTitle(String title) {
        contentForm.setTitle(title);
    }

    /**
     * These static helpers let package classes read and write this instance's private state;
     * setSelectedKey returns the key it stored.
     */
    static String setSelectedKey(Download downloadContent, String selectedKey) {
        downloadContent.selectedKey = selectedKey;
        return selectedKey;
    }

    static Hashtable getButtonLabels(Download downloadContent) {
        return downloadContent.buttonLabels;
    }

    static String getSelectedKey(Download downloadContent) {
        return downloadContent.selectedKey;
    }

    static Form getContentForm(Download downloadContent) {
        return downloadContent.contentForm;
    }

    static Command getBackCommand(Download downloadContent) {
        return downloadContent.backCommand;
    }

    static Command getPlayCommand(Download downloadContent) {
        return downloadContent.playCommand;
    }

    static Command getPauseCommand(Download downloadContent) {
        return downloadContent.pauseCommand;
    }

    /**
     * Adds a text label and, if the image loads, a spinner before measuring the dialog, since the
     * margins depend on its preferred heights.
     */
    static void showLoadingDialog(Download download) {
        download.loadingDialog.getDialogStyle().setBorder(Border.createRoundBorder(6, 6, 0xe3ef5a));
        download.loadingDialog.addComponent(new Label("  擷取資訊中.."));
        try {
            InfiniteProgressIndicator ip = new InfiniteProgressIndicator(Image.createImage("/wait-circle.png"));
            download.loadingDialog.addComponent(ip);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int dispH = Display.getInstance().getDisplayHeight();
        // The height left over after the dialog's content and title.
        int availableH = dispH - (download.loadingDialog.getContentPane().getPreferredH() + download.loadingDialog.getTitleComponent().getPreferredH());
        int w = availableH / 2;
        // Equal top and bottom margins centre the dialog vertically. For example, display 320,
        // content 60 and title 20 leave 240, so w is 120 and the dialog gets 80 pixels. The sides
        // keep 20 pixels each, and the final false makes show non-modal so it returns at once.
        download.loadingDialog.show(w, w, 20, 20, true, false);
    }
}
