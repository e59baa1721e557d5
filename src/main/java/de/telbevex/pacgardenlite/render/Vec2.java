package de.telbevex.pacgardenlite.render;

import com.badlogic.gdx.math.ag;

/**
 * Container fuer einen 2D-Vektor.
 */

public class Vec2 implements Comparable {
	/**
	 * Repraesentiert den Vektor.
	 */
	private ag vector;

	/**
	 * Konstruktor fuer den Vektor.
	 * 
	 * @param x
	 *            X-Koordinate
	 * @param y
	 *            Y-Koordinate
	 */
	public Vec2(float x, float y) {
		vector = new ag(x, y);
	}

	/**
	 * Kopierkonstruktor fuer den Vektor.
	 * 
	 * @param rhs
	 *            der zu kopierende Vektor
	 */
	public Vec2(Vec2 rhs) {
		// rhs must not be null.
		float xT = rhs.getX();
		float yT = rhs.getY();
		this.vector = new ag(xT, yT);
	}

	/**
	 * @return X-Wert des Vektors.
	 */
	public float getX() {
		return vector.d;
	}
	
	/**
	 * Vergleicht den Vektor mit einem anderen Vektor.
	 * 
	 * @param rhs
	 *            der Vektor, mit dem der Vektor verglichen werden soll.
	 * @return -1, 0 oder +1, wenn der Vektor kleiner als rhs, gleich rhs
	 *         oder groesser als rhs ist
	 */
	public int compare(Vec2 rhs) {
		// Orders by x, then by y: (1,5) comes before (2,0), and (1,3) before (1,5). Float.compare
		// puts NaN last and -0.0 before 0.0.
		int retValue = Float.compare(getX(), rhs.getX());
		int tmp = Float.compare(getY(), rhs.getY());
		if (retValue == 0) {
			if (tmp != 0)  
				retValue = tmp;
			else 
				retValue = 0;
		}
		return retValue;
	}

	/**
	 * Setzt die X-Komponente des Vektors.
	 * 
	 * @param x
	 *            die neue x-Komponente des Vektors
	 */
	public void setX(float x) {
		this.vector.d = x;
	}
	
	/**
	 * Setzt die Position des Vektors.
	 * 
	 * @param x
	 *            die neue x-Komponente
	 * @param y
	 *            die neue y-Komponente
	 */
	public void setPosition(float x, float y) {
		vector.d = x;
		vector.e = y;
	}

	/**
	 * @return Y-Wert des Vektors.
	 */
	public float getY() {
		return vector.e;
	}

	/**
	 * Setzt die Y-Komponente des Vektors.
	 * 
	 * @param y
	 *            die neue y-Komponente des Vektors
	 */
	public void setY(float y) {
		this.vector.e = y;
	}

	/**
	 * Vergleicht den Vektor mit einem anderen Objekt, welches ein Vec2 sein muss.
	 * 
	 * @param obj
	 * 			ist ein Objekt, welches ein Vektor sein soll
	 * 
	 * @see Vec2#compare(Vec2)
	 */
	@Override
	public int compareTo(Object obj) {
		// Throws ClassCastException for an object that is not a Vec2, and NullPointerException for
		// null.
		return compare((Vec2) obj);
	}
	
	public String toString() {
		return "x: " + vector.d + ", y: " + vector.e;
	}
	
}
