/*
 * Attached to the help screen's back button; a() reaches the game through the screen and asks for
 * the menu.
 */
package de.telbevex.pacgardenlite;

import com.badlogic.gdx.f.a.b.e;
import com.badlogic.gdx.f.a.b.f;
import com.badlogic.gdx.f.a.b_2;

class HelpBackListener extends e {
	
	final GameScreen2 screen;
	
	HelpBackListener(GameScreen2 s) {
		screen = s;
	}
	
	@Override
	public void a(f event, b_2 actor) {
		screen.mainGame.showMenuScreen();
	}
	
}
