// Stand-in for libGDX's globals (shortened name h), written for this project; see README.
package com.badlogic.gdx;

/**
 * Lacks Gdx's files, audio, net and gl20 fields.
 */
public final class h {
	public static Application a;
	public static Graphics b;
	public static Input d;
	public static com.badlogic.gdx.graphics.GL20 g;

	private h() {
	}
}
