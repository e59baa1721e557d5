// Stand-in for libGDX's TextButtonStyle (shortened name ac), written for this project; see README.
package com.badlogic.gdx.f.a.a;

import com.badlogic.gdx.graphics.g2d.e;

public class ac extends c {
	/** Font of the text. */
	public e m;
}
