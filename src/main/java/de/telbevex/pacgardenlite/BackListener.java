/*
 * Click handler for the full-version screen's back button; its a(...) callback returns the game to
 * the menu screen.
 */
package de.telbevex.pacgardenlite;

import com.badlogic.gdx.f.a.b.e;

class BackListener extends e {
	final FullVersionScreen screen;

	BackListener(FullVersionScreen screen) {
		this.screen = screen;
	}

	@Override
	public void a(com.badlogic.gdx.f.a.b.f event, com.badlogic.gdx.f.a.b_2 actor) {
		screen.game.showMenuScreen();
	}
}
