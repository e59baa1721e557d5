// Stand-in for libGDX's Application, written for this project; see README.
package com.badlogic.gdx;

public interface Application {
	/** The preferences of that name. */
	t a(String name);
}
