// Stand-in for libGDX's Disposable (shortened name e), written for this project; see README.
package com.badlogic.gdx.utils;

public interface e {
	/** Dispose. */
	void c();
}
