/*
 * Draws one fixed image per render call through its own render.GameRenderer engine, wrapping that
 * single drawSprite in beginDrawing and endDrawing.
 */
package de.telbevex.pacgardenlite.render2;

import de.telbevex.pacgardenlite.render.GameRenderer;
import de.telbevex.pacgardenlite.render.PositionedImage;

public class SingleImageRenderer {

    private GameRenderer engine = new GameRenderer();
    private PositionedImage image;

    public SingleImageRenderer(PositionedImage image) {
        this.image = image;
    }

    public void render(float delta) {
        engine.beginDrawing();
        engine.drawSprite(image);
        engine.endDrawing();
    }

}
