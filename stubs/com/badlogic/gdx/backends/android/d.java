// Stand-in for libGDX's AndroidApplicationConfiguration (shortened name d), written for this project; see README.
package com.badlogic.gdx.backends.android;

public class d {
	/** Immersive full screen. */
	public boolean t;

	/** Keep the screen on. */
	public boolean l;
}
