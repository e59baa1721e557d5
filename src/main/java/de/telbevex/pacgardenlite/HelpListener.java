/*
 * Attached to the menu's help button; a() asks the game for GameScreen2, kept there as helpScreen.
 */
package de.telbevex.pacgardenlite;

import com.badlogic.gdx.f.a.b.e;
import com.badlogic.gdx.f.a.b.f;
import com.badlogic.gdx.f.a.b_2;

class HelpListener extends e {
	
	final MenuScreen screen;
	
	HelpListener(MenuScreen s_) {
		screen = s_;
	}
	
	@Override
	public void a(f event, b_2 actor) {
		screen.mainGame.showHelpScreen();
	}
	
}
