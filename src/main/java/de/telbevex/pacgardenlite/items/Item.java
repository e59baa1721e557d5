package de.telbevex.pacgardenlite.items;

import de.telbevex.pacgardenlite.render.PositionedImage;

/**
 * Collectible on the board. It keeps its point value, item type and sprite together.
 */
public class Item {
    /**
     * These are set only by the constructor. The sprite is returned by reference, so positioning
     * it through getSprite() moves this item's image.
     */
    private int points;
    private ItemType type;
    private PositionedImage sprite;

    /**
     * Creates an item.
     *
     * @param points score granted on pickup
     * @param type kind of collectible
     * @param sprite sprite of this item
     */
    public Item(final int points, final ItemType type, final PositionedImage sprite) {
        this.points = points;
        this.type = type;
        this.sprite = sprite;
    }

    /**
     * Returns the score awarded when this item is collected.
     *
     * @return item point value
     */
    public int getPoints() {
        return this.points;
    }

    /**
     * Returns the item type.
     *
     * @return item kind
     */
    public ItemType getType() {
        return this.type;
    }

    /**
     * Returns the sprite of this item.
     *
     * @return item sprite
     */
    public PositionedImage getSprite() {
        return this.sprite;
    }

    /**
     * Returns the name of the item type.
     *
     * @return item type name
     */
    @Override
    public String toString() {
        // A null type makes this throw NullPointerException.
        return this.type.toString();
    }
}
