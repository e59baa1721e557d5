/*
 * Sizes the screen rectangle by asking a scaling object to fit the world size into the screen. It
 * then centres the result and applies it through the base class.
 */
package com.badlogic.gdx.utils.c;

import com.badlogic.gdx.graphics.m;
import com.badlogic.gdx.math.ag;
import com.badlogic.gdx.utils.ab;

public class b extends c {
	private ab a;

	public b(ab scaling, float worldWidth, float worldHeight) {
		this(scaling, worldWidth, worldHeight, new m());
	}

	public b(ab scaling, float worldWidth, float worldHeight, com.badlogic.gdx.graphics.a camera) {
		this.a = scaling;
		a(worldWidth, worldHeight);
		a(camera);
	}

	@Override
	public void a(int screenWidth, int screenHeight, boolean centerCamera) {
		ag viewport = this.a.a(b(), c(),
				screenWidth, screenHeight);
		int viewportWidth = Math.round(viewport.d);
		int viewportHeight = Math.round(viewport.e);
		// Leftover space is split evenly. A 1280x720 result on a 1920x1080 screen gives offsets
		// (320, 180); integer division drops the half pixel of an odd leftover.
		a((screenWidth - viewportWidth) / 2,
				(screenHeight - viewportHeight) / 2, viewportWidth, viewportHeight);
		a(centerCamera);
	}
}
