/*
 * Attached to the options back button; a() calls saveOptions, which stores both volumes and then
 * shows the menu.
 */
package de.telbevex.pacgardenlite;

import com.badlogic.gdx.f.a.b.e;
import com.badlogic.gdx.f.a.b.f;
import com.badlogic.gdx.f.a.b_2;

class OptionsBackListener extends e {
	
	final OptionsScreen screen;
	
	OptionsBackListener(OptionsScreen s) {
		screen = s;
	}
	
	@Override
	public void a(f event, b_2 actor) {
		screen.saveOptions();
	}
	
}
