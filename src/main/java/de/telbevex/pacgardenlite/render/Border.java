package de.telbevex.pacgardenlite.render;

import de.telbevex.pacgardenlite.model.Direction;

/**
 * Eine Border besteht aus einem vertikalen und einem horizontalen Streifen,
 * die sich in der Mitte des Rechtecks kreuzen. Die Streifen sind 1/40 bzw. 2/40 breit.
 */

public class Border {
	
	/**
	 * Vertikaler Streifen der Border.
	 */
	private Bounds vertical;
	
	/**
	 * Horizontaler Streifen der Border.
	 */
	private Bounds horizontal;
	
	/**
	 * Konstruktor, der eine Border mit Parameter x, y, Breite und Hoehe erzeugt. Dabei
	 * wird geprueft, ob die Breite und die Hoehe gerade oder ungerade sind, um die Streifen
	 * mittig zu platzieren.
	 * 
	 * @param x
	 * 			x-Position der Border
	 * @param y
	 * 			y-Position der Border
	 * @param width
	 * 			Breite der Border
	 * @param height
	 * 			Hoehe der Border
	 */
	public Border (float x, float y, float width, float height) {
		// Even width: a 2/40 strip straddles the centre, e.g. width 2 at x 0 spans 0.975 to 1.025.
		// drawBounds scales by 40, so that is two pixels. The test is a float remainder, so width
		// 2.5 takes the odd branch.
		if (width % 2 == 0) { 
			vertical = new Bounds(width / 2 - 1.0F / 40 + x, y, 2.0F / 40, height);
		} else {
			// Odd or fractional width: a 1/40 strip starts exactly at the centre, e.g. width 3 at
			// x 0 starts at 1.5.
			vertical = new Bounds(x + width / 2, y, 1.0F / 40, height);
		}
		// Same rule on the y axis for the horizontal strip.
		if (height % 2 == 0) {
			horizontal = new Bounds(x, height / 2 - 1.0F / 40 + y, width, 2.0F / 40);
		} else {
			horizontal = new Bounds(x, y + height / 2, width, 1.0F / 40);
		}
	}
	
	/**
	 * Kopierkonstruktor.
	 * 
	 * @param rhs
	 * 			die zu kopierende Border
	 */
	public Border (Border rhs) {
		// Both strips are new Bounds, so moving the copy leaves rhs unchanged.
		vertical = new Bounds(rhs.vertical);
		horizontal = new Bounds(rhs.horizontal);
	}
	
	public float getHorizontalX() {
		return horizontal.getX();
	}
	
	/**
	 * Setzt die Position der Border. Die Streifen werden je nach gerader oder
	 * ungerader Breite/Hoehe neu platziert.
	 * 
	 * @param x
	 * 			neue x-Position der Border
	 * @param y
	 * 			neue y-Position der Border
	 */
	public void setPosition(float x, float y) {
		// The horizontal width and vertical height still equal the constructor's width and height,
		// so the strips land as they did there.
		float width = horizontal.getWidth();
		float height = vertical.getHeight();
		if (width % 2 == 0) {
			vertical.setPosition(width / 2 - 1.0F / 40 + x, y);
		} else {
			vertical.setPosition(x + width / 2, y);
		}
		if (height % 2 == 0) {
			horizontal.setPosition(x, height / 2 - 1.0F / 40 + y);
		} else {
			horizontal.setPosition(x, y + height / 2);
		}
	}
	
	/**
	 * Verschiebt die Border um die angegebene Distanz in die angegebene Richtung.
	 * 
	 * @param direction
	 *            die gewuenschte Richtung
	 * @param distance
	 *            die Distanz
	 */	
	public void moveBy(Direction direction, float distance) {
		vertical.moveBy(direction, distance);
		horizontal.moveBy(direction, distance);
	}
	
	/**
	 * Prueft, ob die Border mit einer anderen Border ueberlappt. Dabei werden die
	 * Streifen beider Borders paarweise geprueft.
	 * 
	 * @param rect2
	 * 			Andere Border
	 * @return true, wenn die Border ueberlappt, sonst false
	 */
	public boolean overlaps(Border rect2) {
		// Only the strips are tested: two borders whose boxes overlap at a corner, away from
		// either cross, report false.
		return vertical.overlaps(rect2.vertical) || vertical.overlaps(rect2.horizontal) ||
				horizontal.overlaps(rect2.vertical) || horizontal.overlaps(rect2.horizontal);
	}
	
	/**
	 * Prueft, ob die Border mit den Bounds ueberlappt. Es wird dabei nur geprueft, ob
	 * die Vertikale oder Horizontale mit den Bounds ueberlappt.
	 * 
	 * @param rect2
	 * 			die Bounds
	 * @return true, wenn die Border ueberlappt mit den Bounds, sonst false
	 */
	public boolean overlaps(Bounds rect2) {
		// rect2 is tested against the two strips only, not the whole rectangle the border spans.
		return vertical.overlaps(rect2) || horizontal.overlaps(rect2);
	}

	public float getVerticalY() {
		return vertical.getY();
	}

	public float getHorizontalWidth() {
		return horizontal.getWidth();
	}
	
	public float getVerticalHeight() {
		return vertical.getHeight();
	}
	
	public Bounds getVertical() {
		return vertical;
	}
	
	public Bounds getHorizontal() {
		return horizontal;
	}
	
}
