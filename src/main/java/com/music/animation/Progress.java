/*
 * Horizontal progress bar that fills from the left in proportion to a percentage. With two images
 * it overlays a clipped foreground image on a background image. Without images it draws rounded
 * rectangles in the style colours. setProgress stores the value and repaints.
 */
package com.music.animation;

import com.sun.lwuit.Component;
import com.sun.lwuit.Display;
import com.sun.lwuit.Font;
import com.sun.lwuit.Graphics;
import com.sun.lwuit.Image;
import com.sun.lwuit.geom.Dimension;
import com.sun.lwuit.plaf.Style;

public class Progress extends Component {
    /**
     * paint treats this as a percentage and divides it by 100.
     */
    private byte progress;
    private Image backgroundImage, progressImage;

    public Progress() {
        setFocusable(false);
    }

    public Progress(Image backgroundImage, Image progressImage) {
        this();
        this.backgroundImage = backgroundImage;
        this.progressImage = progressImage;
    }

    public String getUIID() {
        return "Progress";
    }

    public byte getProgress() {
        return progress;
    }

    public void setProgress(byte newContent) {
        progress = newContent;
        repaint();
    }

    protected final Dimension calcPreferredSize() {
        if (progressImage != null) {
            return new Dimension(progressImage.getWidth(), progressImage.getHeight());
        }
        // Without images the bar spans the display width and is one default-font line tall.
        return new Dimension(Display.getInstance().getDisplayWidth(), Font.getDefaultFont().getHeight());
    }

    public void paint(Graphics g) {
        // For example, progress 50 on a 200-pixel-wide bar fills 100 pixels.
        int progressWidth = (int) ((progress / 100f) * ((float) getWidth()));
        if (progressImage != null) {
            if (progressImage.getWidth() != getWidth()) {
                // Once the width differs, both images are rescaled to the component size and the
                // fields are replaced, so later paints skip scaling until the size changes again.
                progressImage = progressImage.scaled(getWidth(), getHeight());
                backgroundImage = backgroundImage.scaled(getWidth(), getHeight());
            }
            g.drawImage(backgroundImage, getX(), getY());
            // Clipping to the filled width lets only the left part of the foreground image show
            // over the background.
            g.clipRect(getX(), getY(), progressWidth, getHeight());
            g.drawImage(progressImage, getX(), getY());
        } else {
            Style s = getStyle();
            g.setColor(s.getBgColor());
            // The arc is about half the height, for example 9 for a 20-pixel bar, which gives the
            // bar rounded ends.
            int arc = getHeight() / 2 - 1;
            g.fillRoundRect(getX(), getY(), getWidth() - 1, getHeight() - 1, arc, arc);
            g.setColor(s.getFgColor());
            g.drawRoundRect(getX(), getY(), getWidth() - 1, getHeight() - 1, arc, arc);
            g.clipRect(getX(), getY(), progressWidth - 1, getHeight() - 1);
            g.setColor(0x9933);
            g.fillRoundRect(getX(), getY(), getWidth() - 1, getHeight() - 1, arc, arc);
            g.setColor(s.getFgColor());
            g.drawRoundRect(getX(), getY(), getWidth() - 1, getHeight() - 1, arc, arc);
        }
    }
}
