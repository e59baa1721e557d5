// Stand-in for libGDX's Gdx globals, written for this project; see README.
package com.badlogic.gdx;

public final class Gdx {
	public static Graphics graphics;
	public static Audio audio;
	public static Files files;

	private Gdx() {
	}
}
