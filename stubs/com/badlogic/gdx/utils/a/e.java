// Stand-in for libGDX's AsyncTask (shortened name e), written for this project; see README.
package com.badlogic.gdx.utils.a;

/**
 * Returns Object, where libGDX's AsyncTask is generic in its result type.
 */
public interface e {
	/** Runs the task. */
	Object a() throws Exception;
}
