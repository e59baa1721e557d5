// Stand-in for libGDX's ButtonStyle (shortened name c), written for this project; see README.
package com.badlogic.gdx.f.a.a;

import com.badlogic.gdx.f.a.b.Drawable;

public class c {
	/** Up: the image of the button at rest. */
	public Drawable a;
	/** Down: the image while it is pressed. */
	public Drawable b;
}
