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
		// Example: limit 5 gives (5-1)*15/10 = 6, so the renderer shrinks while timerA is below 6.
		if ((level.getTileRenderer().countCoins() - 1) * 15 / 10 > stats.getTimerA()) {
			level.getTileRenderer().removePearl();
		}
	}

	public void resetHud() {
		level.getLevelData().updateSprite(false, false);
	}

	// Per-frame update of the level timers
	public void update(float delta) {
		if (stats.getTimerA() > 0) {
			stats.reduceTimerA(delta);
			enforceLimit();
			// Clamped to 0, so the outer check fails afterwards and onTimeUp fires only once.
			if (stats.getTimerA() <= 0) {
				stats.setTimerA(0);
				level.getTileRenderer().removeCoinSlot();
			}
		}
		if (stats.getPowerCount() < 0) {
			level.getTileRenderer().clearArmour();
			stats.setPowerCount(0);
		}
		// DriftZ works as a running timer. Any positive value keeps it counting up until something
		// sets it back to 0.
		if (stats.getDriftZ() > 0) {
			stats.addDriftZ(delta);
			level.updateBackgroundAnimation();
		}
	}

	public void loadLevel(int number) {
		level = creator.loadLevel(number);
		stats.setLevel(level.getLevelNumber());
		level.getTileRenderer().resetRows(stats.getPowerCount());
	}

	public void decayStat() {
		// A small positive value is enough to start the timer in update.
		stats.setDriftZ(0.001f);
	}

	public LevelMap getLevel() {						
		return level;
	}

}
