// Stand-in for libGDX's Image (shortened name f), written for this project; see README.
package com.badlogic.gdx.f.a.a;

import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.graphics.g2d.v;

/** Shows a region; sized by it. */
public class f extends b_2 {
	private final v region;

	public f(v region) {
		this.region = region;
		c(region.getRegionWidth(), region.getRegionHeight());
	}

	@Override
	public void a(m batch, float parentAlpha) {
		// Drawn at the region's size, ignoring the actor's size, unlike libGDX.
		batch.a(region, getX(), getY());
	}
}
