package de.telbevex.pacgardenlite.controller;

import de.telbevex.pacgardenlite.game.LevelMap;
import de.telbevex.pacgardenlite.core.GameState;
import de.telbevex.pacgardenlite.level.LevelLoader;

public class LevelController {

	LevelMap level; 									// ref to the current Level
	GameState stats; 									// ref to the GameState Singleton
	LevelLoader creator;

	public LevelController() {
		stats = GameState.getInstance(); // Singelton instance
		creator = new LevelLoader();
		// Needs stats and creator to be set first.
		loadLevel(1); 									// sets the first level to be loaded
	}

	// Shrinks the tile renderer once the timer falls below the limit threshold
	private void enforceLimit() {
		// Example: limit 5 gives (5-1)*15/10 = 6, so the renderer shrinks while scareTimer is below 6.
		if ((level.getTileRenderer().countCoins() - 1) * 15 / 10 > stats.getScareTimer()) {
			level.getTileRenderer().removePearl();
		}
	}

	public void resetHud() {
		level.getLevelData().updateSprite(false, false);
	}

	// Per-frame update of the level timers
	public void update(float delta) {
		if (stats.getScareTimer() > 0) {
			stats.reduceScareTimer(delta);
			enforceLimit();
			// Clamped to 0, so the outer check fails afterwards and onTimeUp fires only once.
			if (stats.getScareTimer() <= 0) {
				stats.setScareTimer(0);
				level.getTileRenderer().removeCoinSlot();
			}
		}
		if (stats.getArmour() < 0) {
			level.getTileRenderer().clearArmour();
			stats.setArmour(0);
		}
		// explosionTime works as a running timer. Any positive value keeps it counting up until something
		// sets it back to 0.
		if (stats.getExplosionTime() > 0) {
			stats.addExplosionTime(delta);
			level.updateBackgroundAnimation();
		}
	}

	public void loadLevel(int number) {
		level = creator.loadLevel(number);
		stats.setGhostLimit(level.getLevelNumber());
		level.getTileRenderer().resetRows(stats.getArmour());
	}

	public void decayStat() {
		// A small positive value is enough to start the timer in update.
		stats.setExplosionTime(0.001f);
	}

	public LevelMap getLevel() {						
		return level;
	}

}
