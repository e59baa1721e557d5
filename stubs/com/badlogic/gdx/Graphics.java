// Stand-in for libGDX's Graphics, written for this project; see README.
package com.badlogic.gdx;

public interface Graphics {
	/** Width in pixels. */
	int a();

	/** Height in pixels. */
	int b();

	/** Seconds since the last frame. */
	float getDeltaTime();

	int getFramesPerSecond();
}
