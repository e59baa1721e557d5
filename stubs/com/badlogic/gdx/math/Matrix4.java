// Stand-in for libGDX's Matrix4, written for this project; see README.
package com.badlogic.gdx.math;

public class Matrix4 {
	/** Column-major 4x4 values, as OpenGL takes them. */
	public final float[] val = new float[16];

	public Matrix4() {
		idt();
	}

	public Matrix4 idt() {
		java.util.Arrays.fill(val, 0f);
		val[0] = val[5] = val[10] = val[15] = 1f;
		return this;
	}

	public Matrix4 set(Matrix4 matrix) {
		System.arraycopy(matrix.val, 0, val, 0, 16);
		return this;
	}

	/** An orthographic projection of the box [left,right] x [bottom,top] x [near,far]. */
	public Matrix4 setToOrtho(float left, float right, float bottom, float top, float near, float far) {
		idt();
		val[0] = 2f / (right - left);
		val[5] = 2f / (top - bottom);
		val[10] = -2f / (far - near);
		val[12] = -(right + left) / (right - left);
		val[13] = -(top + bottom) / (top - bottom);
		val[14] = -(far + near) / (far - near);
		return this;
	}
}
