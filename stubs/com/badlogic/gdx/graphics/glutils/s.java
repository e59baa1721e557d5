// Stand-in for libGDX's ShapeRenderer.ShapeType (shortened name s), written for this project; see README.
package com.badlogic.gdx.graphics.glutils;

public enum s {
	Point, Line, Filled
}
