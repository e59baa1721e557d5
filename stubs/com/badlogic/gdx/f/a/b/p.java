// Stand-in for libGDX's ScissorStack (shortened name p), written for this project; see README.
package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.af;

public final class p {
	private p() {
	}

	/**
	 * Calculates the screen rectangle (origin bottom left) that the world rectangle area covers,
	 * seen through the camera inside the screen viewport x, y, w, h. The batch transform is
	 * taken as the identity.
	 */
	public static void a(com.badlogic.gdx.graphics.a camera, float viewportX, float viewportY,
			float viewportWidth, float viewportHeight, Matrix4 batchTransform, af area, af scissor) {
		// Scales from the view box centred on the camera, where libGDX projects through the
		// combined matrix.
		float left = camera.a.a - camera.j / 2f;
		float bottom = camera.a.b - camera.k / 2f;
		float scaleX = viewportWidth / camera.j;
		float scaleY = viewportHeight / camera.k;
		scissor.c = Math.round(viewportX + (area.c - left) * scaleX);
		scissor.d = Math.round(viewportY + (area.d - bottom) * scaleY);
		scissor.e = Math.round(area.e * scaleX);
		scissor.f = Math.round(area.f * scaleY);
	}
}
