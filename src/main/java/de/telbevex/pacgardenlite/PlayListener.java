package de.telbevex.pacgardenlite;

import com.badlogic.gdx.f.a.b.e;
import com.badlogic.gdx.f.a.b.f;
import com.badlogic.gdx.f.a.b_2;

class PlayListener extends e {
	
	final MenuScreen screen;
	
	PlayListener(MenuScreen s) {
		screen = s;
	}
	
	@Override
	public void a(f event, b_2 actor) {
		// PLAY starts the menu's transition, which shows the loading screen and then the game.
		screen.transitioning = true;
	}
	
}
