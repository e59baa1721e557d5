/*
 * Owns one instance of each screen and switches between them by passing the stored instance to
 * a(...), so leaving and returning reuses the same screen objects. a() loads saved volumes into
 * GameState, builds all five screens, then shows the menu first.
 */
package de.telbevex.pacgardenlite;

import com.badlogic.gdx.t;

import de.telbevex.pacgardenlite.core.GameState;
import de.telbevex.pacgardenlite.callback.Callback;

public class PacGardenGame extends com.badlogic.gdx.g {
	private GameState gameState;
	private GameScreen gameScreen;
	private MenuScreen menuScreen;
	private OptionsScreen optionsScreen;
	private GameScreen2 helpScreen;
	private FullVersionScreen fullVersionScreen;

	private Callback platform;
	
	public PacGardenGame(Callback callback) {
		platform = callback;
	}

	private void loadPreferences() {
		t prefs = com.badlogic.gdx.h.a.a("PMOptions");
		// Both keys fall back to 1.0 when absent; saveOptions in OptionsScreen writes them.
		float soundVolume = prefs.b("soundVolume", 1.0F);
		float musicVolume = prefs.b("musicVolume", 1.0F);
		
		gameState.setSoundVolume(soundVolume);
		gameState.setMusicVolume(musicVolume);
	}


	@Override
	public void a() {	
		// gameState must be set before loadPreferences, which writes into it.
		gameState = GameState.getInstance();
		loadPreferences();
		gameScreen = new GameScreen(this);
		menuScreen = new MenuScreen(this);
		optionsScreen = new OptionsScreen(this);
		helpScreen = new GameScreen2(this);
		fullVersionScreen = new FullVersionScreen(this);
		a(menuScreen);
	}
		
	public void showMenuScreen() {
		a(menuScreen);
	}
	
	public void showGameScreen() {
		a(gameScreen);
	}
	
	public void showOptionsScreen() {
		a(optionsScreen);
	}
	
	public void showHelpScreen() {
		a(helpScreen);	}

	public void showFullVersionScreen() {
		a(fullVersionScreen);
	}

	public Callback getPlatform() {
		return platform;
	}
}
