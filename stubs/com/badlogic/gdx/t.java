// Stand-in for libGDX's Preferences (shortened name t), written for this project; see README.
package com.badlogic.gdx;

/**
 * Declares only float get, float put and flush, unlike libGDX Preferences, which also handles
 * other value types.
 */
public interface t {
	/** Get a float. */
	float b(String key, float defaultValue);

	/** Put a float. */
	t a(String key, float value);

	/** Flush. */
	void a();
}
