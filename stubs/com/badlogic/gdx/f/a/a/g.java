// Stand-in for libGDX's Label (shortened name g), written for this project; see README.
package com.badlogic.gdx.f.a.a;

import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.graphics.g2d.m;

/** A text; its size is what the code sets (no font metrics here). */
public class g extends b_2 {
	private final h style;
	private String text = "";
	private int alignment = 8;
	private boolean wrap;

	public g(CharSequence text, h style) {
		this.style = style;
		a(text);
	}

	/** Sets the text. */
	public void a(CharSequence text) {
		this.text = text == null ? "" : text.toString();
	}

	public CharSequence getText() {
		return text;
	}

	public h getStyle() {
		return style;
	}

	/** Alignment of the text within the label (an Align bit mask: 8 left, 16 right, ...). */
	public void a(int alignment) {
		this.alignment = alignment;
	}

	/** Wrap long lines. */
	public void c(boolean wrap) {
		this.wrap = wrap;
	}

	/** Size. */
	public void d(float width, float height) {
		c(width, height);
	}

	@Override
	public void a(m batch, float parentAlpha) {
		// Alignment and wrap are ignored here; text starts at the top-left, whereas libGDX aligns
		// and wraps it.
		if (style.font != null)
			style.font.a(batch, text, getX(), getY() + getHeight());
	}
}
