// Stand-in for libGDX's InputProcessor (shortened name q), written for this project; see README.
package com.badlogic.gdx;

/** Coordinates are screen pixels, origin top left. */
public interface q {
	/** Key down. */
	boolean a(int keycode);

	/** Key up. */
	boolean b(int keycode);

	/** Key typed. */
	boolean a(char character);

	/** Touch down. */
	boolean a(int screenX, int screenY, int pointer, int button);

	/** Touch up. */
	boolean b(int screenX, int screenY, int pointer, int button);

	/** Touch dragged. */
	boolean a(int screenX, int screenY, int pointer);

	/** Mouse moved. */
	boolean a(int screenX, int screenY);

	/** Scrolled. */
	boolean c(int amount);
}
