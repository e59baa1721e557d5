/*
 * Holds the castle image for a grid position and swaps it between its open and closed look,
 * playing the close sound only when asked. getSprite sets the pixel position on each call because
 * updateSprite replaces the image object.
 */
package de.telbevex.pacgardenlite.level;

import de.telbevex.pacgardenlite.core.GameTextures;
import de.telbevex.pacgardenlite.core.SoundManager;
import de.telbevex.pacgardenlite.render.PositionedImage;
import de.telbevex.pacgardenlite.render.Vec2;

public class PositionedSprite {

    private PositionedImage sprite;
    GameTextures assets;
    SoundManager sounds;
    private Vec2 position;

    PositionedSprite(Vec2 position) {
        assets = GameTextures.getInstance();
        sounds = SoundManager.getInstance();
        // Keeps the given Vec2 itself.
        this.position = position;
        updateSprite(false,false);
    }

    public PositionedImage getSprite() {
        sprite.setX((int)(position.getX() * 40));
        sprite.setY((int)(position.getY() * 40));
        return sprite;
    }

    public void updateSprite(boolean isOpen, boolean playSound) {
        if(!isOpen && playSound) sounds.playCastleCloseSound();
        sprite = new PositionedImage(assets.getCastleSprite(isOpen));
    }

    public Vec2 getPosition() {
        return position;
    }
}
