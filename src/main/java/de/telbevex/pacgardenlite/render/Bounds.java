package de.telbevex.pacgardenlite.render;

import com.badlogic.gdx.math.af;

import de.telbevex.pacgardenlite.model.Direction;

/**
 * Eine Bounds repraesentiert ein Rechteck, welches die Position eines Objekts auf dem Spielfeld darstellt.
 */

public class Bounds {
	/**
	 * Repraesentiert das Rechteck.
	 */
	private af rect;

	/**
	 * Konstruktor fuer die Bounds.
	 * 
	 * @param x
	 * 			x-Koordinate
	 * @param y
	 * 			y-Koordinate
	 * @param width
	 * 			Breite
	 * @param height
	 * 			Hoehe
	 */
	public Bounds(float x, float y, float width, float height) {
		rect = new af(x, y, width, height);
	}
	
	/**
	 * Kopierkonstruktor. Ist das uebergebene Rechteck <code>null</code>, wird nur
	 * eine Fehlermeldung ausgegeben.
	 * 
	 * @param rhs
	 * 			das zu kopierende Rechteck
	 */
	public Bounds(Bounds rhs) {
		if (rhs != null) {
			float x = rhs.rect.c;
			float y = rhs.rect.d;
			float w = rhs.rect.e;
			float h = rhs.rect.f;
			// A new rectangle, so later moves of either Bounds do not affect the other.
			rect = new af(x, y, w, h);
		} else
			System.err.println("Rectangle CC null uebergeben!!!");
	}
	
	/**
	 * @return X-Wert des Rechteckes
	 */
	public float getX() {
		return rect.c;
	}
	
	/**
	 * Setzt die Position des Rechteckes.
	 * 
	 * @param x
	 * 			neue x-Koordinate
	 * @param y
	 * 			neue y-Koordinate
	 */
	public void setPosition(float x, float y) {
		rect.a(x, y);
	}
	
	/**
	 * Bewegt das Rechteck um die angegebene Distanz in die angegebene Richtung.
	 * 
	 * @param direction
	 * 			die Richtung
	 * @param distance
	 * 			die Distanz
	 */
	public void moveBy(Direction direction, float distance) {
		float newX = rect.c;
		float newY = rect.d;
		// A null direction throws NullPointerException here; a direction other than the four
		// listed leaves the position unchanged.
		switch(direction) {
		case UP:
			newY += distance;
			break;
		case DOWN:
			newY -= distance;
			break;
		case LEFT:
			newX -= distance;
			break;
		case RIGHT:
			newX += distance;
			break;
			default:
				break;	
		}
		rect.a(newX);
		rect.b(newY);
	}
	
	/**
	 * Prueft, ob das Rechteck mit einem anderen Rechteck ueberlappt.
	 * 
	 * @param rhs
	 * 			das andere Rechteck
	 * @return <code>true</code>, falls das Rechteck auf dem anderen Rechteck liegt,
	 * sonst <code>false</code>
	 */
	public boolean overlaps(Bounds rhs) {
		// rhs must not be null; its rect is read directly.
		return rect.a(rhs.rect);
	}
	
	/**
	 * 
	 * @return Y-Wert des Rechteckes
	 */
	public float getY() {
		return rect.d;
	}
	
	/**
	 * 
	 * @return Breite des Rechteckes
	 */
	public float getWidth() {
		return rect.e;
	}
	
	/**
	 * 
	 * @return Hoehe des Rechteckes
	 */
	public float getHeight() {
		return rect.f;
	}
	
}
