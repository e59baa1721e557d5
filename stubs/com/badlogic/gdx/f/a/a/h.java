// Stand-in for libGDX's LabelStyle (shortened name h), written for this project; see README.
package com.badlogic.gdx.f.a.a;

import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.e;

public class h {
	public e font;
	public b fontColor;

	public h() {
	}

	public h(e font, b fontColor) {
		this.font = font;
		this.fontColor = fontColor;
	}
}
