// Stand-in for libGDX's HdpiUtils (shortened name g), written for this project; see README.
package com.badlogic.gdx.graphics.glutils;

public final class g {
	private g() {
	}

	/** glViewport in logical pixels; the stand-in's GL draws nothing, so this does nothing. */
	public static void b(int x, int y, int width, int height) {
	}
}
