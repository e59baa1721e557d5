// Stand-in for libGDX's Drawable (a TextureRegionDrawable, maybe tinted), written for this project; see README.
package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.graphics.g2d.v;

public class Drawable {
	private final v region;
	private final b tint;

	public Drawable(v region) {
		this(region, null);
	}

	public Drawable(v region, b tint) {
		this.region = region;
		this.tint = tint;
	}

	public v getRegion() {
		return region;
	}

	/** The tint, or null when drawn in its own colours. */
	public b getTint() {
		return tint;
	}

	public float getMinWidth() {
		return region.getRegionWidth();
	}

	public float getMinHeight() {
		return region.getRegionHeight();
	}

	/**
	 * Draws at the region's own size and ignores the tint; libGDX's Drawable draw also takes a
	 * width and height.
	 */
	public void draw(m batch, float x, float y) {
		batch.a(region, x, y);
	}
}
