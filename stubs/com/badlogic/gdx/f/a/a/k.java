// Stand-in for libGDX's ScrollPane (shortened name k), written for this project; see README.
package com.badlogic.gdx.f.a.a;

import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.graphics.g2d.m;

/** Shows one actor; no scrolling is done. */
public class k extends b_2 {
	private final b_2 actor;
	private final o style;

	public k(b_2 actor, o style) {
		this.actor = actor;
		this.style = style;
	}

	public b_2 getActor() {
		return actor;
	}

	@Override
	public void a(m batch, float parentAlpha) {
		// Nothing is clipped, unlike libGDX's ScrollPane.
		if (actor != null && actor.isVisible())
			actor.a(batch, parentAlpha);
	}
}
