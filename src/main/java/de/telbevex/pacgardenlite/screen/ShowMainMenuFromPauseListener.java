/*
 * Listener for the pause screen's MENU button that adds InputAction.MAINMENU to the InputHandler
 * of its PauseMenuScreen.
 */
package de.telbevex.pacgardenlite.screen;

import com.badlogic.gdx.f.a.b_2;

import de.telbevex.pacgardenlite.model.InputAction;

class ShowMainMenuFromPauseListener  extends com.badlogic.gdx.f.a.b.e {
	
	final PauseMenuScreen s;
	
	ShowMainMenuFromPauseListener(PauseMenuScreen s) {
		this.s = s;
	}
    
	/**
	 * Both event and actor are ignored; each click adds one MAINMENU action, read from s.game.
	 */
	@Override
    public void a(com.badlogic.gdx.f.a.b.f event, b_2 actor) {
    	(s.game).addEvent(InputAction.MAINMENU);
    }
}
