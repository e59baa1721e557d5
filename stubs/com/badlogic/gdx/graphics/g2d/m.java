// Stand-in for libGDX's SpriteBatch (shortened name m), written for this project; see README.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.math.Matrix4;

/** Draws nothing, but checks begin/end pairing as libGDX does. */
public class m implements com.badlogic.gdx.utils.e {
	private final Matrix4 projection = new Matrix4();
	private boolean drawing;

	public m() {
	}

	/** Sets the projection matrix (copied). */
	public void a(Matrix4 projection) {
		this.projection.set(projection);
	}

	/** Begin. */
	public void a() {
		if (drawing)
			throw new IllegalStateException("SpriteBatch.end must be called before begin.");
		drawing = true;
	}

	/** End. */
	public void b() {
		if (!drawing)
			throw new IllegalStateException("SpriteBatch.begin must be called before end.");
		drawing = false;
	}

	/** Draws the region with its bottom left at x, y. */
	public void a(v region, float x, float y) {
		checkDrawing();
	}

	public boolean isDrawing() {
		return drawing;
	}

	void checkDrawing() {
		if (!drawing)
			throw new IllegalStateException("SpriteBatch.begin must be called before draw.");
	}

	/** Dispose. */
	@Override
	public void c() {
	}
}
