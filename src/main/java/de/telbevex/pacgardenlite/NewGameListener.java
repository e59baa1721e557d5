/*
 * Attached to MenuScreen's newGameButton, which carries the full-version image; no new game is
 * started from here.
 */
package de.telbevex.pacgardenlite;

import com.badlogic.gdx.f.a.b.e;
import com.badlogic.gdx.f.a.b.f;
import com.badlogic.gdx.f.a.b_2;

class NewGameListener extends e {
	
	final MenuScreen screen;
	
	NewGameListener(MenuScreen s) {
		screen = s;
	}
	
	@Override
	public void a(f event, b_2 actor) {
		// The full-version button opens the full-version screen.
		screen.mainGame.showFullVersionScreen();
	}
	
}
