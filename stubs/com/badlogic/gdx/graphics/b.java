// Stand-in for libGDX's Color (shortened name b), written for this project; see README.
package com.badlogic.gdx.graphics;

public class b {
	/** White, the colour of texts. */
	public static final b c = new b(1f, 1f, 1f, 1f);
	/** Light grey, the tint of a pressed button. */
	public static final b f = new b(0.75f, 0.75f, 0.75f, 1f);
	/** Yellow, the colour of headings. */
	public static final b s = new b(1f, 1f, 0f, 1f);

	public float r;
	public float g;
	public float b;
	public float a;

	public b(float r, float g, float b, float a) {
		this.r = r;
		this.g = g;
		this.b = b;
		this.a = a;
	}

	@Override
	public String toString() {
		// libGDX's Color prints eight hex digits, RRGGBBAA, not this list of floats.
		return "Color(" + r + "," + g + "," + b + "," + a + ")";
	}
}
