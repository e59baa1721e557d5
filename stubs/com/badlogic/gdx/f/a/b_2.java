// Stand-in for libGDX's Actor (shortened name b_2), written for this project; see README.
package com.badlogic.gdx.f.a;

import com.badlogic.gdx.f.a.b.e;
import com.badlogic.gdx.f.a.b.f;
import com.badlogic.gdx.graphics.g2d.m;

import java.util.ArrayList;
import java.util.List;

/** A rectangle in stage coordinates (y up) with change listeners. */
public class b_2 {
	private float x;
	private float y;
	private float width;
	private float height;
	private boolean visible = true;
	private boolean debug;
	private final List<e> listeners = new ArrayList<>();

	/** Position. */
	public void a(float x, float y) {
		this.x = x;
		this.y = y;
	}

	/** Bounds. */
	public void a(float x, float y, float width, float height) {
		a(x, y);
		c(width, height);
	}

	/** Size. */
	public void c(float width, float height) {
		this.width = width;
		this.height = height;
	}

	/** Adds a listener. */
	public boolean a(e listener) {
		if (listeners.contains(listener))
			return false;
		listeners.add(listener);
		return true;
	}

	/** Debug-outline flag: no effect on drawing or hits here. */
	public void b(boolean debug) {
		this.debug = debug;
	}

	/** Draw; the base actor draws nothing. */
	public void a(m batch, float parentAlpha) {
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	/** True when the point, relative to the actor's bottom left, lies inside it. */
	protected boolean hit(float localX, float localY) {
		// Visibility and touchability are not checked here, while libGDX's hit gives null for a
		// hidden actor.
		return localX >= 0 && localX < width && localY >= 0 && localY < height;
	}

	/** A touch went down at the local point; true when the actor takes it. */
	protected boolean touchDown(float localX, float localY, int pointer) {
		return false;
	}

	/** A touch this actor took moved. */
	protected void touchDragged(float localX, float localY, int pointer) {
	}

	/** A touch this actor took went up. */
	protected void touchUp(float localX, float localY, int pointer) {
	}

	/** Tells every change listener that this actor changed. */
	protected void fireChange() {
		// Only this actor's listeners hear it; libGDX's fire also bubbles the event to the
		// ancestors' listeners.
		f event = new f();
		for (e listener : new ArrayList<>(listeners))
			listener.a(event, this);
	}
}
