/*
 * Listener for the MENU button of MainMenuScreen that adds InputAction.MAINMENU to that screen's
 * InputHandler.
 */
package de.telbevex.pacgardenlite.screen;

import com.badlogic.gdx.f.a.b_2;

import de.telbevex.pacgardenlite.model.InputAction;

class ShowMainMenuListener  extends com.badlogic.gdx.f.a.b.e {
	
	final MainMenuScreen s;
	
	ShowMainMenuListener(MainMenuScreen s) {
		this.s = s;
	}
    
	@Override
    public void a(com.badlogic.gdx.f.a.b.f event, b_2 actor) {
    	// s.game is read at click time, so this uses whichever handler the screen holds then.
    	s.game.addEvent(InputAction.MAINMENU);
    }
}
