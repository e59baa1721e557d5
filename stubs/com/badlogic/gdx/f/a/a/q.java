// Stand-in for libGDX's Slider (shortened name q), written for this project; see README.
package com.badlogic.gdx.f.a.a;

import com.badlogic.gdx.f.a.b.Drawable;
import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.graphics.g2d.m;

/**
 * A value in [min, max] in steps of stepSize. A touch down or drag sets it from the touch's
 * position along the slider (x, or y when vertical); a change fires a ChangeEvent.
 */
public class q extends b_2 {
	private final float min;
	private final float max;
	private final float stepSize;
	private final boolean vertical;
	private final s style;
	private float value;
	private boolean dragging;

	/** Style "default-horizontal" (or "default-vertical") from the skin. */
	public q(float min, float max, float stepSize, boolean vertical, p skin) {
		this.min = min;
		this.max = max;
		this.stepSize = stepSize;
		this.vertical = vertical;
		this.style = skin.get("default-" + (vertical ? "vertical" : "horizontal"), s.class);
		this.value = min;
		float thickness = Math.max(minHeight(style.a), minHeight(style.c));
		if (vertical)
			c(thickness, 140f);
		else
			c(140f, thickness);
	}

	private static float minHeight(Drawable drawable) {
		return drawable == null ? 0f : drawable.getMinHeight();
	}

	/** Sets the value, rounded to the step and clamped; true when it changed. */
	public boolean d(float value) {
		float newValue = Math.max(min, Math.min(max, Math.round(value / stepSize) * stepSize));
		if (newValue == this.value)
			return false;
		this.value = newValue;
		fireChange();
		return true;
	}

	/** Value. */
	public float z() {
		return value;
	}

	@Override
	public void a(m batch, float parentAlpha) {
		if (style.a != null)
			style.a.draw(batch, getX(), getY());
		Drawable knob = dragging && style.j != null ? style.j : style.c;
		if (knob != null) {
			float position = (value - min) / (max - min);
			if (vertical)
				knob.draw(batch, getX(), getY() + position * (getHeight() - knob.getMinHeight()));
			else
				knob.draw(batch, getX() + position * (getWidth() - knob.getMinWidth()), getY());
		}
	}

	private void setFromTouch(float localX, float localY) {
		// The whole width maps to the range; libGDX's Slider first subtracts the knob's width and
		// the background's padding.
		float fraction = vertical ? localY / getHeight() : localX / getWidth();
		d(min + (max - min) * Math.max(0f, Math.min(1f, fraction)));
	}

	@Override
	protected boolean touchDown(float localX, float localY, int pointer) {
		dragging = true;
		setFromTouch(localX, localY);
		return true;
	}

	@Override
	protected void touchDragged(float localX, float localY, int pointer) {
		// Any pointer's drag moves the value; libGDX follows only the pointer that went down.
		setFromTouch(localX, localY);
	}

	@Override
	protected void touchUp(float localX, float localY, int pointer) {
		dragging = false;
	}
}
