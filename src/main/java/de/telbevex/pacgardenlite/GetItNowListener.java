/*
 * Click handler for the get-it-now button; its a(...) callback asks the game's platform to open
 * the full version's page.
 */
package de.telbevex.pacgardenlite;

import com.badlogic.gdx.f.a.b.e;

class GetItNowListener extends e {
	final FullVersionScreen screen;

	GetItNowListener(FullVersionScreen screen) {
		this.screen = screen;
	}

	@Override
	public void a(com.badlogic.gdx.f.a.b.f event, com.badlogic.gdx.f.a.b_2 actor) {
		screen.game.getPlatform().openFullVersionPage();
	}
}
