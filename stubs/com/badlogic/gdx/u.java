// Stand-in for libGDX's Screen (shortened name u), written for this project; see README.
package com.badlogic.gdx;

/**
 * Declares no dispose method, unlike libGDX Screen, which has one.
 */
public interface u {
	/** Show. */
	void a();

	/** Render. */
	void a(float delta);

	/** Resize. */
	void a(int width, int height);

	/** Pause. */
	void b();

	/** Resume. */
	void c();

	/** Hide. */
	void d();
}
