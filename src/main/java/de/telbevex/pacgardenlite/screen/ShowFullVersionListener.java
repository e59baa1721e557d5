/*
 * Listener for the Full Version button that adds InputAction.FULLVERSION to the InputHandler of
 * its MainMenuScreen.
 */
package de.telbevex.pacgardenlite.screen;

import com.badlogic.gdx.f.a.b_2;

import de.telbevex.pacgardenlite.model.InputAction;

class ShowFullVersionListener  extends com.badlogic.gdx.f.a.b.e {
	
	final MainMenuScreen s;
	
	ShowFullVersionListener(MainMenuScreen s) {
		this.s = s;
	}
    
	@Override
    public void a(com.badlogic.gdx.f.a.b.f event, b_2 actor) {
    	// s.game is read at click time, so this uses whichever handler the screen holds then.
    	s.game.addEvent(InputAction.FULLVERSION);
    }
}
