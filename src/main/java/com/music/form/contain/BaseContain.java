/*
 * Template for list screens. run builds a titled form with back and help commands, lets the
 * subclass fill it through buildContent, then shows it. buildContent runs before show, so the form
 * appears with its content already in place.
 */
package com.music.form.contain;

import com.sun.lwuit.Command;
import com.sun.lwuit.Form;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.BorderLayout;

public abstract class BaseContain {

    public abstract String getName();

    public final void run(Command backCommand, ActionListener backListener) {
        System.gc();

        Form newFrm = new Form(getName());
        newFrm.setLayout(new BorderLayout());
        newFrm.addCommand(backCommand);
        newFrm.addCommand(new HelpCommand(this, "說明", newFrm));
        newFrm.setCommandListener(backListener);
        newFrm.setBackCommand(backCommand);
        buildContent(newFrm);
        newFrm.show();
    }

    /**
     * Inserts a newline after every n characters, and n must be positive because zero throws
     * ArithmeticException. For example, abcdefg with n 3 gives abc, def and g on separate lines; a
     * length that is an exact multiple of n ends with a trailing newline.
     */
    public String FitTextLine(String s, int n) {
        String text = new String("");
        int length = s.length();
        int cur = 0;
        for (int i = 0; i < (length / n); i++) {
            text = text.concat(s.substring(cur, cur + n));
            text = text.concat("\n");
            cur += n;
        }
        if (length % n != 0) {
            text = text.concat(s.substring(cur));
        }
        return text;
    }

    protected String getHelpKey() {
        String className = getClass().getName();
        // For a class named a.b.Rank this yields Rank.help.
        return className.substring(className.lastIndexOf('.') + 1) + ".help";
    }

    protected abstract void buildContent(Form newFrm);

    public void cleanup() {
    }

    public void createDownloadButton() {
    }
}
