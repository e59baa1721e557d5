// Stand-in for libGDX's TextureRegion base (shortened name v), written for this project; see README.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.s;

public class v {
	private final Texture texture;
	private final int x;
	private final int y;
	private final int width;
	private final int height;

	/** The whole texture. */
	public v(s texture) {
		this(texture, 0, 0, texture.getWidth(), texture.getHeight());
	}

	protected v(s texture, int x, int y, int width, int height) {
		this.texture = (Texture) texture;
		this.x = x;
		this.y = y;
		// Negative sizes stay negative here; libGDX treats them as a flip and reports the absolute
		// size.
		this.width = width;
		this.height = height;
	}

	public Texture getTexture() {
		return texture;
	}

	public int getRegionX() {
		return x;
	}

	public int getRegionY() {
		return y;
	}

	public int getRegionWidth() {
		return width;
	}

	public int getRegionHeight() {
		return height;
	}
}
