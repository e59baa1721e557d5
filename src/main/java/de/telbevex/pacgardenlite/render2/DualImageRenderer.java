/*
 * Holds two positioned images and draws one of them per call through its own render.GameRenderer
 * engine. Each call opens a drawing pass, draws that one sprite and closes the pass, so the two
 * images are never drawn in the same pass.
 */
package de.telbevex.pacgardenlite.render2;

import de.telbevex.pacgardenlite.render.GameRenderer;
import de.telbevex.pacgardenlite.render.PositionedImage;

public class DualImageRenderer {

    /**
     * Each instance builds its own engine, and both render methods draw through it.
     */
    private GameRenderer engine = new GameRenderer();
    private PositionedImage firstImage;
    private PositionedImage secondImage;

    public DualImageRenderer(PositionedImage firstImage, PositionedImage secondImage) {
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

    public void renderSecond() {
        engine.beginDrawing();
        engine.drawSprite(secondImage);
        engine.endDrawing();
    }

    public void renderFirst(float delta) {
        engine.beginDrawing();
        engine.drawSprite(firstImage);
        engine.endDrawing();
    }

}
