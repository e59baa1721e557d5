// Stand-in for libGDX's GL20, written for this project; see README.
package com.badlogic.gdx.graphics;

/**
 * Declares just two of GL20's methods and none of its constants.
 */
public interface GL20 {
	void glClearColor(float red, float green, float blue, float alpha);

	void glClear(int mask);
}
