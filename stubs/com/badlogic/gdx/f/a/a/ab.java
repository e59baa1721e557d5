// Stand-in for libGDX's TextButton (shortened name ab), written for this project; see README.
package com.badlogic.gdx.f.a.a;

import com.badlogic.gdx.graphics.g2d.m;

public class ab extends a {
	private final ac style;
	private final String text;

	/** Style "default" (a TextButtonStyle) from the skin. */
	public ab(String text, p skin) {
		this(text, skin.get("default", ac.class));
	}

	public ab(String text, ac style) {
		super(style);
		this.style = style;
		this.text = text;
	}

	public CharSequence getText() {
		return text;
	}

	@Override
	public void a(m batch, float parentAlpha) {
		super.a(batch, parentAlpha);
		// Text is drawn at the top-left corner, not centred as in libGDX.
		if (style.m != null)
			style.m.a(batch, text, getX(), getY() + getHeight());
	}
}
