// Stand-in for libGDX's OrthographicCamera (shortened name m), written for this project; see README.
package com.badlogic.gdx.graphics;

public class m extends a {
	private static final float NEAR = 0f;
	private static final float FAR = 100f;

	public m() {
	}

	/** Viewport of w x h world units, centred on w/2, h/2. */
	public m(float viewportWidth, float viewportHeight) {
		this.j = viewportWidth;
		this.k = viewportHeight;
		this.a.a(viewportWidth / 2f, viewportHeight / 2f, 0f);
		a();
	}

	@Override
	public void a() {
		// A zero-sized view gives the identity here; libGDX's setToOrtho would fill the matrix
		// with non-finite values.
		if (j == 0f || k == 0f) {
			f.idt();
			return;
		}
		f.setToOrtho(a.a - j / 2f, a.a + j / 2f, a.b - k / 2f, a.b + k / 2f, NEAR + a.c, FAR + a.c);
	}
}
