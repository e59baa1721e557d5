/*
 * One meter slot: a filled flag, false at start, and a loading-line sprite placed once from grid
 * units times 40, truncated, so 1.5 becomes 60 px. The flag leaves the sprite unchanged; callers
 * check isFilled to decide whether to draw it.
 */
package de.telbevex.pacgardenlite.slots;

import de.telbevex.pacgardenlite.core.GameTextures;
import de.telbevex.pacgardenlite.render.PositionedImage;
import de.telbevex.pacgardenlite.render.Vec2;

public class Slot {

    private GameTextures assets = GameTextures.getInstance();
    private boolean filled = false;
    private PositionedImage sprite = new PositionedImage(assets.getLoadingLinePiece());

    public Slot(Vec2 position) {
        sprite.setX((int) (position.getX() * 40));
        sprite.setY((int) (position.getY() * 40));
    }

    public void setFilled(boolean filled) {
        this.filled = filled;
    }

    public boolean isFilled() {
        return filled;
    }

    public PositionedImage getSprite() {
        return sprite;
    }

}
