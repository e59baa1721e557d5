// Stand-in for libGDX's Vector2 (shortened name ag), written for this project; see README.
package com.badlogic.gdx.math;

public class ag {
	public float d;
	public float e;

	public ag() {
	}

	public ag(float x, float y) {
		this.d = x;
		this.e = y;
	}

	public ag a(float x, float y) {
		this.d = x;
		this.e = y;
		return this;
	}

	@Override
	public String toString() {
		return "(" + d + "," + e + ")";
	}
}
