// Stand-in for libGDX's ShapeRenderer (shortened name r), written for this project; see README.
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.math.Matrix4;

/** Draws nothing, but checks begin/end pairing as libGDX does. */
public class r implements com.badlogic.gdx.utils.e {
	private final Matrix4 projection = new Matrix4();
	private b color = new b(1f, 1f, 1f, 1f);
	private s shapeType;

	public r() {
	}

	/** Sets the colour of the shapes that follow. */
	public void a(b color) {
		this.color = color;
	}

	/** Sets the projection matrix (copied). */
	public void a(Matrix4 projection) {
		this.projection.set(projection);
	}

	/** Begins a batch of shapes of that type. */
	public void a(s type) {
		if (shapeType != null)
			throw new IllegalStateException("Call end() before beginning a new shape batch.");
		shapeType = type;
	}

	/** A rectangle with its bottom left at x, y. */
	public void a(float x, float y, float width, float height) {
		if (shapeType == null)
			throw new IllegalStateException("begin must be called first.");
	}

	/** End. */
	public void d() {
		shapeType = null;
	}

	/** Dispose. */
	@Override
	public void c() {
	}
}
