// Stand-in for libGDX's Camera (shortened name a), written for this project; see README.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.ah;

public abstract class a {
	/** Position in the world. */
	public final ah a = new ah();
	/** Combined projection and view matrix, computed by a(). */
	public final Matrix4 f = new Matrix4();
	/** Viewport width and height in world units. */
	public float j;
	public float k;

	/** Update: recomputes the combined matrix from position and viewport size. */
	public abstract void a();

	/**
	 * Unproject: turns a screen point (origin top left) inside the screen viewport x,y,w,h into
	 * world coordinates, written back into the argument. Only x and y are changed.
	 */
	public ah a(ah screenCoords, float viewportX, float viewportY, float viewportWidth,
			float viewportHeight) {
		float x = screenCoords.a - viewportX;
		float y = com.badlogic.gdx.h.b.b() - screenCoords.b - 1 - viewportY;
		// Maps linearly over the view box centred on the position, where libGDX applies the
		// inverse combined matrix.
		screenCoords.a = a.a - j / 2f + x / viewportWidth * j;
		screenCoords.b = a.b - k / 2f + y / viewportHeight * k;
		return screenCoords;
	}
}
