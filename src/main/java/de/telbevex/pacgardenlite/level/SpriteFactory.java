/*
 * A lazily created single instance that makes tree images and places them at pixel coordinates, 40
 * pixels per grid unit.
 */
package de.telbevex.pacgardenlite.level;

import de.telbevex.pacgardenlite.core.GameTextures;
import de.telbevex.pacgardenlite.render.PositionedImage;

public class SpriteFactory {

    private static SpriteFactory instance;
    private GameTextures assets;

    private SpriteFactory(){
        assets = GameTextures.getInstance();
    }

    public static SpriteFactory getInstance() {
        if (instance == null){
            instance = new SpriteFactory();
        }
        return instance;
    }

    public PositionedImage createSprite(int type, float xPos, float yPos){

        PositionedImage image = new PositionedImage(assets.getTreeSprite(type));
        // Fractions are cut off, so x 2.51 gives pixel 100.
        image.setPosition((int)(xPos * 40), (int)(40 * yPos));
        return image;
    }
}
