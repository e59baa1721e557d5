// Stand-in for libGDX's TextureRegion, written for this project; see README.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

/**
 * Has no flipping, UVs or setRegion, which libGDX's TextureRegion offers.
 */
public class TextureRegion extends v {
	public TextureRegion(Texture texture) {
		super(texture);
	}

	/** The part of the texture at x, y (top left, in pixels) of size width x height. */
	public TextureRegion(Texture texture, int x, int y, int width, int height) {
		super(texture, x, y, width, height);
	}
}
