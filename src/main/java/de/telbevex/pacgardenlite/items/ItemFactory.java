package de.telbevex.pacgardenlite.items;

import de.telbevex.pacgardenlite.core.GameTextures;
import de.telbevex.pacgardenlite.render.PositionedImage;
import de.telbevex.pacgardenlite.render.Vec2;

/**
 * Creates {@link Item} objects for a chosen type and board placement. The factory hides which
 * point value and icon each collectible needs.
 */
public class ItemFactory {

    /**
     * This is created on the first getInstance() call and reused after that, without
     * synchronization.
     */
    private static ItemFactory instance;

    /**
     * GameTextures.getInstance() runs once, when the factory is first created.
     */
    private GameTextures assets = GameTextures.getInstance();

    private ItemFactory() {
    }

    /**
     * Returns the shared item factory instance.
     *
     * @return factory singleton
     */
    public static ItemFactory getInstance() {
        if (instance == null) {
            instance = new ItemFactory();
        }
        return instance;
    }

    /**
     * Creates a fully configured item at a board-space position.
     *
     * @param item raw item identifier; unknown values yield a coin
     * @param pos desired board-space position in tile units
     * @return fully configured item instance
     */
    public Item createItem(final int item, final Vec2 pos) {
        Item returnItem;
        // Identifiers 0 to 10 follow ItemType declaration order, but each one is mapped explicitly
        // rather than by ordinal. Any other value, including negatives, becomes a 1-point coin.
        switch (item) {
            case 0:
                returnItem = new Item(1, ItemType.Coin,
                        (new PositionedImage(assets.getItemRegion(ItemType.Coin))));
                break;
            case 1:
                returnItem = new Item(5, ItemType.Pearl,
                        (new PositionedImage(assets.getItemRegion(ItemType.Pearl))));
                break;
            case 2:
                // A heart grants no points.
                returnItem = new Item(0, ItemType.Heart,
                        (new PositionedImage(assets.getItemRegion(ItemType.Heart))));
                break;
            case 3:
                returnItem = new Item(5, ItemType.SpeedPill,
                        (new PositionedImage(assets.getItemRegion(ItemType.SpeedPill))));
                break;
            case 4:
                returnItem = new Item(5, ItemType.SlowPill,
                        (new PositionedImage(assets.getItemRegion(ItemType.SlowPill))));
                break;
            case 5:
                returnItem = new Item(10, ItemType.BlueStar,
                        (new PositionedImage(assets.getItemRegion(ItemType.BlueStar))));
                break;
            case 6:
                returnItem = new Item(15, ItemType.RedStar,
                        (new PositionedImage(assets.getItemRegion(ItemType.RedStar))));
                break;
            case 7:
                returnItem = new Item(30, ItemType.BlackStar,
                        (new PositionedImage(assets.getItemRegion(ItemType.BlackStar))));
                break;
            case 8:
                returnItem = new Item(50, ItemType.Money,
                        (new PositionedImage(assets.getItemRegion(ItemType.Money))));
                break;
            case 9:
                returnItem = new Item(15, ItemType.Armour,
                        (new PositionedImage(assets.getItemRegion(ItemType.Armour))));
                break;
            case 10:
                returnItem = new Item(30, ItemType.Rocket,
                        (new PositionedImage(assets.getItemRegion(ItemType.Rocket))));
                break;
            default:
                returnItem = new Item(1, ItemType.Coin,
                        (new PositionedImage(assets.getItemRegion(ItemType.Coin))));
                break;
        }
        // Convert tile coordinates to pixels (40 px per tile).
        int x = (int) (pos.getX() * 40.0F);
        // For example, tile (2.5, 3) gives pixel (100, 120). The cast truncates toward zero, so
        // 1.99 tiles gives 79 px.
        int y = (int) (pos.getY() * 40.0F);
        // Every call builds a new PositionedImage, so positioning it affects only this item.
        returnItem.getSprite().setPosition(x, y);
        return returnItem;
    }
}
