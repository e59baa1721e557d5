/*
 * Attached to the menu's options button; a() asks the menu screen's PacGardenGame to show
 * OptionsScreen.
 */
package de.telbevex.pacgardenlite;

import com.badlogic.gdx.f.a.b.e;
import com.badlogic.gdx.f.a.b.f;
import com.badlogic.gdx.f.a.b_2;

class OptionsListener extends e {
	
	final MenuScreen screen;
	
	OptionsListener(MenuScreen s) {
		screen = s;
	}
	
	@Override
	public void a(f event, b_2 actor) {
		screen.mainGame.showOptionsScreen();
	}
	
}
