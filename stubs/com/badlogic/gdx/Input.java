// Stand-in for libGDX's Input, written for this project; see README.
package com.badlogic.gdx;

public interface Input {
	/** Sets the input processor. */
	void a(q processor);

	q getInputProcessor();

	/** Whether the back key is caught (kept from the Activity). */
	void a(boolean catchBack);

	/** Whether the key is held down. */
	boolean c(int key);

	/** Vibrates for that many milliseconds. */
	void d(int milliseconds);
}
