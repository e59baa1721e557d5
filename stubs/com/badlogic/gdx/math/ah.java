// Stand-in for libGDX's Vector3 (shortened name ah), written for this project; see README.
package com.badlogic.gdx.math;

public class ah {
	public float a;
	public float b;
	public float c;

	public ah() {
	}

	public ah(float x, float y, float z) {
		a(x, y, z);
	}

	public ah a(float x, float y, float z) {
		this.a = x;
		this.b = y;
		this.c = z;
		return this;
	}

	public ah a(ah vector) {
		return a(vector.a, vector.b, vector.c);
	}

	/** Normalises in place; a zero vector stays as it is. */
	public ah b() {
		float len2 = a * a + b * b + c * c;
		if (len2 == 0f || len2 == 1f)
			return this;
		float scale = 1f / (float) Math.sqrt(len2);
		return a(a * scale, b * scale, c * scale);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		ah other = (ah) obj;
		return Float.floatToIntBits(a) == Float.floatToIntBits(other.a)
				&& Float.floatToIntBits(b) == Float.floatToIntBits(other.b)
				&& Float.floatToIntBits(c) == Float.floatToIntBits(other.c);
	}

	@Override
	public int hashCode() {
		int result = 31 + Float.floatToIntBits(a);
		result = 31 * result + Float.floatToIntBits(b);
		return 31 * result + Float.floatToIntBits(c);
	}

	@Override
	public String toString() {
		return "(" + a + "," + b + "," + c + ")";
	}
}
