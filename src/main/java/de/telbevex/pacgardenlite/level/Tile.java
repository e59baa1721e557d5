/*
 * The fields are set once in the constructor and only read afterwards; tiles come from TileFactory
 * or from the grass merge in LevelLoader.
 */
package de.telbevex.pacgardenlite.level;

import de.telbevex.pacgardenlite.model.TileType;
import de.telbevex.pacgardenlite.render.Bounds;
import de.telbevex.pacgardenlite.render.PositionedImage;

public class Tile {

    private TileType type;

    private PositionedImage image;
    private Bounds bounds;
    /**
     * For grid tiles, LevelLoader passes its interior check here.
     */
    private boolean mirrored;

    public Tile(TileType type, PositionedImage image, Bounds bounds, boolean mirrored) {
        this.type = type;
        this.image = image;
        this.bounds = bounds;
        this.mirrored = mirrored;
    }

    public TileType getType() {
        return type;
    }

    public PositionedImage getImage() {
        return image;
    }

    public Bounds getBounds() {
        return bounds;
    }

    public boolean isMirrored() {
        return mirrored;
    }
}
