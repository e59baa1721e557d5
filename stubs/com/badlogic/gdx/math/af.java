// Stand-in for libGDX's Rectangle (shortened name af), written for this project; see README.
package com.badlogic.gdx.math;

public class af {
	public float c;
	public float d;
	public float e;
	public float f;

	public af() {
	}

	public af(float x, float y, float width, float height) {
		this.c = x;
		this.d = y;
		this.e = width;
		this.f = height;
	}

	public af a(float x, float y) {
		this.c = x;
		this.d = y;
		return this;
	}

	public af a(float x) {
		this.c = x;
		return this;
	}

	public af b(float y) {
		this.d = y;
		return this;
	}

	/** Overlap with strict inequalities: rectangles that only touch do not overlap. */
	public boolean a(af r) {
		return c < r.c + r.e && c + e > r.c && d < r.d + r.f && d + f > r.d;
	}

	@Override
	public String toString() {
		return "[" + c + "," + d + "," + e + "," + f + "]";
	}
}
