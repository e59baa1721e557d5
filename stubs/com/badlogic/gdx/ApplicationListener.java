// Stand-in for libGDX's ApplicationListener, written for this project; see README.
package com.badlogic.gdx;

public interface ApplicationListener {
	/** Create. */
	void a();

	/** Resize. */
	void a(int width, int height);

	void render();

	/** Pause. */
	void b();

	/** Resume. */
	void c();

	void dispose();
}
