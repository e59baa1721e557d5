package de.telbevex.pacgardenlite.render;

import com.badlogic.gdx.graphics.g2d.v;
import com.badlogic.gdx.graphics.s;

/**
 * Ein PositionedImage repräsentiert ein Bild an einer x,y-Position.
 * 
 */

public class PositionedImage {

	/**
	 * Repraesentiert das statische Bild, welches benutzt wird.
	 */
	private v region;
	
	/**
	 * X-Position des Bildes.
	 */
	private int x;
	
	/**
	 * Y-Position des Bildes.
	 */
	private int y;

	/**
	 * Konstruktor fuer das Bild.
	 * 
	 * @param region
	 *            das statische Bild
	 */
	public PositionedImage(v region) {
		// The region is held as given, not copied; position starts at 0,0.
		this.region = region;
		x = 0;
		y = 0;
	}
	
	/**
	 * Wraps the texture in a new region; position starts at 0,0 like the other constructor.
	 */
	public PositionedImage(s texture) {
		this.region = new v(texture);
		x = 0;
		y = 0;
	}

	/**
	 * 
	 * @return das Bild
	 */
	public v getRegion() {
		// Returns the held region itself, not a copy.
		return region;
	}
	
	/**
	 * Setzt die X-Position des Bildes.
	 * 
	 * @param x
	 * 			die neue X-Position
	 */
	public void setX(int x) {
		this.x = x;
	}

	/**
	 * Setzt die Position des Bildes.
	 * 
	 * @param x
	 * 	die neue X-Position
	 * @param y
	 * 	die neue Y-Position
	 */
	public void setPosition(int x, int y)  {
		this.x = x;
		this.y = y;
	}
	
	/**
	 * 
	 * @return X-Position des Bildes
	 */
	public int getX() {
		return x;
	}
	
	/**
	 * Setzt die Y-Position des Bildes.
	 * 
	 * @param y
	 *            the y to set
	 */
	public void setY(int y) {
		this.y = y;
	}
	
	/**
	 * 
	 * @return Y-Position des Bildes
	 */
	public int getY() {
		return y;
	}
	
	/**
	 * Setzt das Bild
	 * 
	 * @param region
	 *            das neue Bild
	 */
	public void setRegion(v region) {
		this.region = region;
	}
	
	/**
	 * Replaces any region set before with a new one wrapping the texture.
	 */
	public void setTexture(s texture) {
		this.region = new v(texture);
	}
	
	/**
	 * Baut den String fuer das PositionedImage und zeigt die aktuelle Position an.
	 */
	@Override
	public String toString() {
		return "Image at x: " + x + "  y: " + y;
	}
}
