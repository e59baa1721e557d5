/*
 * Armour meter of nine slots that is filled and emptied three at a time; the methods call each
 * block of three a row. Slots 2, 5 and 8 close their rows, so their flags decide which row changes
 * next.
 */
package de.telbevex.pacgardenlite.slots;

import de.telbevex.pacgardenlite.core.GameTextures;
import de.telbevex.pacgardenlite.items.ItemType;
import de.telbevex.pacgardenlite.render.PositionedImage;
import de.telbevex.pacgardenlite.render.Vec2;

public class ArmourSlots extends SlotGroup {

    GameTextures assets = GameTextures.getInstance();

    public ArmourSlots(Vec2 origin){
        this.origin = origin;
        slots = new Slot[9];
        for (int i = 0; i < 3; i++) {
            // All nine sit on one line: with origin x 28, row one starts at 29 + 3/40 units, slots
            // in a row are 10 px apart, and rows start 3, 39 and 75 px right of the counter
            // background.
            slots[i] = new Slot(new Vec2(origin.getX() + 1 + (i*10+3f)/40, origin.getY() + 0.27f + 3/40f));
            slots[i+3] = new Slot(new Vec2(origin.getX() + 1 + (i*10+39f)/40, origin.getY() + 0.27f+ 3/40f));
            slots[i+6] = new Slot(new Vec2(origin.getX() + 1 + (i*10+75f)/40, origin.getY() + 0.27f+ 3/40f));
        }
        counter = new PositionedImage(assets.getArmourLineBackground());
        label = new PositionedImage(assets.getItemSprite(ItemType.Armour));
    }

    public void removeLastRow() {
        // Empties the highest row whose last slot is filled; with none filled nothing changes.
        if (slots[8].isFilled()) {
            for (int i = 8; i >= 6; i--) {
                slots[i].setFilled(false);
            }
        } else if (slots[5].isFilled()) {
            for (int i = 5; i >= 3; i--) {
                slots[i].setFilled(false);
            }
        } else if (slots[2].isFilled()) {
            for (int i = 2; i >= 0; i--) {
                slots[i].setFilled(false);
            }
        }
    }

    public void addNextRow() {
        // Fills the lowest row whose last slot is empty; with all three rows full nothing changes.
        if (!slots[2].isFilled()) {
            for (int i = 0; i <= 2; i++) {
                slots[i].setFilled(true);
            }
        } else if (!slots[5].isFilled()) {
            for (int i = 3; i <= 5; i++) {
                slots[i].setFilled(true);
            }
        } else if (!slots[8].isFilled()) {
            for (int i = 6; i <= 8; i++) {
                slots[i].setFilled(true);
            }
        }
    }
}
