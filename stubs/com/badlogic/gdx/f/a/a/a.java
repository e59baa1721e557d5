// Stand-in for libGDX's Button (shortened name a), written for this project; see README.
package com.badlogic.gdx.f.a.a;

import com.badlogic.gdx.f.a.b.Drawable;
import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.graphics.g2d.m;

/**
 * Sized by its up image. A touch that goes down and up on it (a click) toggles its checked state
 * and fires a ChangeEvent, unless it is disabled.
 */
public class a extends b_2 {
	private final c style;
	private boolean checked;
	private boolean disabled;
	private boolean pressed;

	/** Style "default" from the skin. */
	public a(p skin) {
		this(skin.get("default", c.class));
	}

	public a(c style) {
		this.style = style;
		if (style.a != null)
			c(style.a.getMinWidth(), style.a.getMinHeight());
	}

	/** Checked; a change fires a ChangeEvent. */
	public void a(boolean checked) {
		if (this.checked == checked)
			return;
		this.checked = checked;
		fireChange();
	}

	/** Disabled: clicks do nothing. */
	public void e(boolean disabled) {
		this.disabled = disabled;
	}

	/** Height. */
	public void d(float height) {
		c(getWidth(), height);
	}

	public boolean isChecked() {
		return checked;
	}

	public boolean isDisabled() {
		return disabled;
	}

	public boolean isPressed() {
		return pressed;
	}

	@Override
	public void a(m batch, float parentAlpha) {
		// Only the up and down images are used; libGDX's Button also has checked, over and
		// disabled images.
		Drawable image = pressed && style.b != null ? style.b : style.a;
		if (image != null)
			image.draw(batch, getX(), getY());
	}

	@Override
	protected boolean touchDown(float localX, float localY, int pointer) {
		if (pressed)
			return false;
		pressed = true;
		return true;
	}

	@Override
	protected void touchUp(float localX, float localY, int pointer) {
		boolean click = pressed && hit(localX, localY);
		pressed = false;
		if (click && !disabled)
			a(!checked);
	}
}
