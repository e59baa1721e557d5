/*
 * Pearl meter of ten slots on one line that are emptied one at a time from the right and counted.
 */
package de.telbevex.pacgardenlite.slots;

import de.telbevex.pacgardenlite.core.GameTextures;
import de.telbevex.pacgardenlite.items.ItemType;
import de.telbevex.pacgardenlite.render.PositionedImage;
import de.telbevex.pacgardenlite.render.Vec2;

public class PearlSlots extends SlotGroup {

    GameTextures assets = GameTextures.getInstance();

    public PearlSlots(Vec2 origin){
        this.origin = origin;
        slots = new Slot[10];
        for (int i = 0; i < 10; i++) {
            // Slot i sits i*10+4 px right of the counter background and 3 px below it, so slot 9
            // is 94 px right of it.
            slots[i] = new Slot(new Vec2(origin.getX() + 1 + (i*10+4f)/40, origin.getY() + 0.27f + 3/40f));
        }
        counter = new PositionedImage(assets.getPearlLineBackground());
        label = new PositionedImage(assets.getItemSprite(ItemType.Pearl));
    }

    public void removeLastFilled() {
        // Scans from index 9 down and clears only the first filled slot found; with none filled
        // nothing changes.
        for (int i = 9; i >= 0; i--) {
            if (slots[i].isFilled()) {
                slots[i].setFilled(false);
                break;
            }
        }
    }

    public int countFilled() {
        int count = 0;
        for (Slot member : slots) {
            if (member.isFilled()) {
                count++;
            }
        }
        return count;
    }

}
