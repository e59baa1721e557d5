// Stand-in for libGDX's Cell of a Table, written for this project; see README.
package com.badlogic.gdx.f.a.a;

import com.badlogic.gdx.f.a.b_2;

/** A table cell; the sizes, paddings and alignments given are accepted, but nothing is laid out. */
public class Cell {
	private final b_2 actor;

	Cell(b_2 actor) {
		this.actor = actor;
	}

	/** The cell's actor; null for a row's cell. */
	public b_2 getActor() {
		return actor;
	}

	public Cell a(float value) {
		return this;
	}

	public Cell b(float value) {
		return this;
	}

	public Cell a(int value) {
		return this;
	}

	public Cell b(int value) {
		return this;
	}

	public Cell c(float value) {
		return this;
	}

	public Cell d(float value) {
		return this;
	}
}
