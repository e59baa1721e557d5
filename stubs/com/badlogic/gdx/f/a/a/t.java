// Stand-in for libGDX's Table (shortened name t), written for this project; see README.
package com.badlogic.gdx.f.a.a;

import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.graphics.g2d.m;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Holds its children in cells and rows; no layout is done, children keep their own positions. */
public class t extends b_2 {
	private final List<b_2> children = new ArrayList<>();

	/** Adds an actor in a new cell. */
	public Cell d(b_2 actor) {
		children.add(actor);
		return new Cell(actor);
	}

	/** Starts a new row; the cell returned holds the row's defaults. */
	public Cell a_() {
		return new Cell(null);
	}

	public List<b_2> getChildren() {
		return Collections.unmodifiableList(children);
	}

	@Override
	public void a(m batch, float parentAlpha) {
		// Children are neither shifted by the table's position nor faded by its alpha, unlike in
		// libGDX's Group.
		for (b_2 child : children)
			if (child.isVisible())
				child.a(batch, parentAlpha);
	}
}
