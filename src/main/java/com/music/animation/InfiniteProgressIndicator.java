/*
 * Draws a busy spinner by cycling through eight copies of one image, rotated in 45-degree steps.
 * The constructor builds the frames, and initComponent registers with the form so that animate
 * runs on each tick. animate advances the counter, and paint draws the matching frame inside the
 * padding.
 */
package com.music.animation;

import com.sun.lwuit.Component;
import com.sun.lwuit.Graphics;
import com.sun.lwuit.Image;
import com.sun.lwuit.geom.Dimension;
import com.sun.lwuit.plaf.Style;

public class InfiniteProgressIndicator extends Component {
    private Image[] frames;
    private int frameIndex = 0;

    public InfiniteProgressIndicator(Image img) {
        Image secondLevel = img.rotate(45);
        // Frames run 0, 45, 90, 135, 180, 225, 270 and 315 degrees; the odd steps are made by
        // rotating the 45-degree copy again.
        frames = new Image[]{
            img,
            secondLevel,
            img.rotate(90),
            secondLevel.rotate(90),
            img.rotate(180),
            secondLevel.rotate(180),
            img.rotate(270),
            secondLevel.rotate(270)
        };
        getStyle().setBgTransparency(0);
    }

    protected final Dimension calcPreferredSize() {
        Style s = getStyle();
        return new Dimension(frames[0].getWidth() + s.getPadding(LEFT) + s.getPadding(RIGHT),
                frames[0].getHeight() + s.getPadding(TOP) + s.getPadding(BOTTOM));
    }

    public void initComponent() {
        getComponentForm().registerAnimated(this);
    }

    public void paint(Graphics g) {
        Style s = getStyle();
        // Math.abs keeps the index in 0..7 even after the counter overflows to negative values.
        g.drawImage(frames[Math.abs(frameIndex % frames.length)], getX() + s.getPadding(LEFT), getY() + s.getPadding(TOP));
    }

    public boolean animate() {
        frameIndex++;
        return true;
    }

}
