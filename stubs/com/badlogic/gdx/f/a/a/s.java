// Stand-in for libGDX's SliderStyle (shortened name s), written for this project; see README.
package com.badlogic.gdx.f.a.a;

import com.badlogic.gdx.f.a.b.Drawable;

/**
 * Holds only background, knob and dragged-knob drawables, fewer than libGDX's SliderStyle has.
 */
public class s {
	/** Background. */
	public Drawable a;
	/** Knob. */
	public Drawable c;
	/** Knob while it is dragged. */
	public Drawable j;
}
