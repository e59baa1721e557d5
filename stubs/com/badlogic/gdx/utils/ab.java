// Stand-in for libGDX's Scaling (shortened name ab), written for this project; see README.
package com.badlogic.gdx.utils;

import com.badlogic.gdx.math.ag;

public class ab {
	/** Keeps the aspect ratio and makes the source as large as fits in the target. */
	public static final ab fit = new ab();

	private ab() {
	}

	/** The scaled size of the source within the target. */
	public ag a(float sourceWidth, float sourceHeight, float targetWidth, float targetHeight) {
		float scale = targetHeight / targetWidth > sourceHeight / sourceWidth
				? targetWidth / sourceWidth : targetHeight / sourceHeight;
		// Returns a new object on each call, unlike libGDX, which reuses one shared vector for
		// every result.
		return new ag(sourceWidth * scale, sourceHeight * scale);
	}
}
