/*
 * Base for a meter made of Slot objects plus a label icon and a counter background. Subclasses
 * must set origin, slots, counter and label in their constructors, since every method here uses
 * them without a null check. fillAll and clearAll set every slot at once.
 */
package de.telbevex.pacgardenlite.slots;

import de.telbevex.pacgardenlite.render.PositionedImage;
import de.telbevex.pacgardenlite.render.Vec2;

import java.util.ArrayList;

public abstract class SlotGroup {

    protected Vec2 origin;
    protected Slot[] slots;
    protected PositionedImage counter;
    protected PositionedImage label;

    public void fillAll() {
        for (Slot member : slots) {
            member.setFilled(true);
        }
    }

    public void clearAll() {
        for (Slot member : slots) {
            member.setFilled(false);
        }
    }

    public Slot[] getSlots() {
        return slots;
    }

    /**
     * Positions are grid units times 40, truncated to int. Origin (28, 16) gives label (1120, 640)
     * and counter (1160, 650), 3 pixels below the slots. Slot sprites are not in this list.
     */
    public ArrayList collectSprites() {
        // Positions are recomputed on every call, so a changed origin is picked up the next time
        // sprites are collected.
        ArrayList renderList = new ArrayList();
        label.setX((int) (origin.getX() * 40));
        label.setY((int) (origin.getY() * 40));
        counter.setX((int) ((origin.getX() + 1) * 40));
        counter.setY((int) ((origin.getY() + 0.27f) * 40));
        renderList.add(counter);
        renderList.add(label);
        return renderList;
    }

    public boolean isFull() {
        // An empty slots array counts as full, because the loop then never returns false.
        for (Slot check : slots) {
            if (!check.isFilled()) {
                return false;
            }
        }
        return true;
    }

}
