/*
 * Fixes the scaling of b to ab.fit, so callers supply only the world size and, optionally, a
 * camera.
 */
package com.badlogic.gdx.utils.c;

import com.badlogic.gdx.utils.ab;

public class a extends b {
	public a(float worldWidth, float worldHeight) {
		super(ab.fit, worldWidth, worldHeight);
	}

	public a(float worldWidth, float worldHeight, com.badlogic.gdx.graphics.a camera) {
		super(ab.fit, worldWidth, worldHeight, camera);
	}
}
