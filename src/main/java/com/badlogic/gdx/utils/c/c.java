/*
 * Base for viewports. It keeps a camera, a world size (b, c) and a screen rectangle (d, e, f, g_2
 * as x, y, width, height). Subclasses override a(int, int, boolean) to compute the rectangle and
 * then call a(boolean). That call passes the rectangle to g.b, copies the world size into the
 * camera's j and k, and calls the camera's a(). The conversion methods read the same rectangle, so
 * they follow the latest update.
 */
package com.badlogic.gdx.utils.c;

import com.badlogic.gdx.f.a.b.p;
import com.badlogic.gdx.graphics.glutils.g;
import com.badlogic.gdx.h;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.af;
import com.badlogic.gdx.math.ag;
import com.badlogic.gdx.math.ah;

public abstract class c {
	private com.badlogic.gdx.graphics.a a;

	private float b;

	private float c;

	private int d;

	private int e;

	private int f;

	private int g_2;

	private final ah h_2 = new ah();

	public com.badlogic.gdx.graphics.a a() {
		return this.a;
	}

	/**
	 * Converts in place. The point goes into the h_2 scratch value with third component 1 and is
	 * handed to the camera with the rectangle. The first two results are written back into the
	 * same ag, which is returned.
	 */
	public ag a(ag screenCoords) {
		this.h_2.a(screenCoords.d, screenCoords.e, 1.0F);
		this.a.a(this.h_2, this.d, this.e, this.f, this.g_2);
		screenCoords.a(this.h_2.a, this.h_2.b);
		return screenCoords;
	}

	public void a(float worldWidth, float worldHeight) {
		this.b = worldWidth;
		this.c = worldHeight;
	}

	public final void a(int screenWidth, int screenHeight) {
		a(screenWidth, screenHeight, false);
	}

	public void a(int x, int y, int width, int height) {
		this.d = x;
		this.e = y;
		this.f = width;
		this.g_2 = height;
	}

	/**
	 * The base version leaves the rectangle unchanged and only reapplies it.
	 */
	public void a(int screenWidth, int screenHeight, boolean centerCamera) {
		a(centerCamera);
	}

	public void a(com.badlogic.gdx.graphics.a camera) {
		this.a = camera;
	}

	public void a(Matrix4 batchTransform, af box, af result) {
		p.a(this.a, this.d, this.e, this.f,
				this.g_2, batchTransform, box, result);
	}

	public void a(boolean centerCamera) {
		g.b(this.d, this.e, this.f, this.g_2);
		this.a.j = this.b;
		this.a.k = this.c;
		if (centerCamera)
			this.a.a.a(this.b / 2.0F, this.c / 2.0F, 0.0F);
		this.a.a();
	}

	public float b() {
		return this.b;
	}

	public float c() {
		return this.c;
	}

	public int d() {
		return this.d;
	}

	public int e() {
		return this.e;
	}

	public int f() {
		return this.f;
	}

	public int g() {
		return this.g_2;
	}

	public int h() {
		return this.d;
	}

	public int i() {
		// Distance from the rectangle's top edge to h.b.b(). With 1080 there, y 100 and height
		// 800, this gives 180.
		return h.b.b() - (this.e + this.g_2);
	}
}
