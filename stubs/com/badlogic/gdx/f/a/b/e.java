// Stand-in for libGDX's ChangeListener (shortened name e), written for this project; see README.
package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.f.a.b_2;

/**
 * Implements no EventListener handle(Event), unlike libGDX's ChangeListener.
 */
public abstract class e {
	/** Changed: the actor that fired the event. */
	public abstract void a(f event, b_2 actor);
}
