package de.telbevex.pacgardenlite.controller;

import de.telbevex.pacgardenlite.game.LevelMap;
import de.telbevex.pacgardenlite.core.GameState;
import de.telbevex.pacgardenlite.level.LevelLoader;

public class LevelController {

	LevelMap level; 									// ref to the current Level
	GameState gameState; 									// ref to the GameState Singleton
	LevelLoader loader;

	public LevelController() {
		gameState = GameState.getInstance(); // Singelton instance
		loader = new LevelLoader();
		// Needs gameState and loader to be set first.
		loadLevel(1); 									// sets the first level to be loaded
	}

	// Shrinks the pearl bar once the timer falls below the threshold of its filled slots
	private void enforceLimit() {
		// Example: 5 slots give (5-1)*15/10 = 6, so the bar shrinks while scareTimer is below 6.
		if ((level.getPlayfield().countPearlSlots() - 1) * 15 / 10 > gameState.getScareTimer()) {
			level.getPlayfield().removePearlSlot();
		}
	}

	public void resetHud() {
		level.getCastle().updateSprite(false, false);
	}

	// Per-frame update of the level timers
	public void update(float delta) {
		if (gameState.getScareTimer() > 0) {
			gameState.reduceScareTimer(delta);
			enforceLimit();
			// Clamped to 0, so the outer check fails afterwards and the bar is cleared only once.
			if (gameState.getScareTimer() <= 0) {
				gameState.setScareTimer(0);
				level.getPlayfield().clearPearlSlots();
			}
		}
		if (gameState.getArmour() < 0) {
			level.getPlayfield().clearArmour();
			gameState.setArmour(0);
		}
		// explosionTime works as a running timer. Any positive value keeps it counting up until something
		// sets it back to 0.
		if (gameState.getExplosionTime() > 0) {
			gameState.addExplosionTime(delta);
			level.updateBackgroundAnimation();
		}
	}

	public void loadLevel(int number) {
		level = loader.loadLevel(number);
		gameState.setGhostLimit(level.getLevelNumber());
		level.getPlayfield().resetRows(gameState.getArmour());
	}

	public void startExplosion() {
		// A small positive value is enough to start the timer in update.
		gameState.setExplosionTime(0.001f);
	}

	public LevelMap getLevel() {						
		return level;
	}

}
