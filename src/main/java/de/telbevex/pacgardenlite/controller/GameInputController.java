/*
 * Turns queued input events into game actions. Each call to update or processInput drains the
 * whole queue of the owned InputHandler, so events taken by one method are never seen by the
 * other. In update only the first drained event can steer the player, while every event passes
 * through dispatchEvent for the debug, god mode and pause toggles. Opening the pause menu stores
 * the previous state in lastState, and processInput later restores it.
 */
package de.telbevex.pacgardenlite.controller;

import de.telbevex.pacgardenlite.GameScreen;
import de.telbevex.pacgardenlite.PacGardenGame;
import de.telbevex.pacgardenlite.model.Direction;
import de.telbevex.pacgardenlite.model.GameState;
import de.telbevex.pacgardenlite.model.InputAction;

import java.util.ArrayList;

public class GameInputController {

	private InputHandler input;
	private PacGardenGame game;
	private GameScreen screen;
	/**
	 * Core state reached through getInstance, unlike the model GameState whose values such as
	 * InGameMenu are read and set through it.
	 */
	private de.telbevex.pacgardenlite.core.GameState gameState;
	private boolean started;
	/**
	 * State in effect before the pause menu opened; null while no pause is pending.
	 */
	private GameState lastState;

	public GameInputController(PacGardenGame game, GameScreen screen) {
		input = new InputHandler();
		this.game = game;
		this.screen = screen;
		this.gameState = de.telbevex.pacgardenlite.core.GameState.getInstance();
		started = false;
		lastState = null;
	}

	// Handles Directionkeys in the SwitchMap
	private void dispatchDirection(InputAction event) {
		Direction direction = null;

		switch (event) {
		case UP:
			direction = Direction.UP;
			// Any direction event sets the started flag. Other events leave direction null and do
			// nothing here.
			started = true;
			break;
		case DOWN:
			direction = Direction.DOWN;
			started = true;
			break;
		case RIGHT:
			direction = Direction.RIGHT;
			started = true;
			break;
		case LEFT:
			direction = Direction.LEFT;
			started = true;
			break;
		}

		if (direction != null) {
			screen.getPacman().queueTurn(direction);
		}
	}

	// Handle Events in the State.Switchmap
	private void dispatchEvent(InputAction event) {
		switch (event) {
		case DEBUG:
			if (gameState.isDebugMode()) {
				gameState.setDebugMode(false);
			} else {
				gameState.setDebugMode(true);
			}
			break;
		case GODMODE:
			if (gameState.isGodMode()) {
				gameState.setGodMode(false);
			} else {
				gameState.setGodMode(true);
			}
			com.badlogic.gdx.h.d.d(300);
			break;
		case PAUSEMENU:
			GameState curState = gameState.getState();
			// The InGameMenu check keeps a second pause request from overwriting lastState with
			// InGameMenu itself, which would leave processInput nothing to return to.
			if (curState != GameState.InGameMenu) {
				lastState = curState;
				gameState.setState(GameState.InGameMenu);
				screen.setPauseMenuVisible(true);
			}
			break;
		}
	}

	// Handle Input in some States of the game
	public void processInput() {
		ArrayList events = input.drainEvents();
		for (int i = 0; i < events.size(); i++) {
			InputAction event = (InputAction) events.get(i);
			GameState curState = gameState.getState();

			// Pause leaves the menu in every state except NewHighscore and GameOver, where the
			// event is ignored.
			if (event == InputAction.PAUSEMENU
					&& curState != GameState.NewHighscore
					&& curState != GameState.GameOver) {
				if (lastState != null) {
					gameState.setState(lastState);
					lastState = null;
					screen.setPauseMenuVisible(false);
				} else {
					System.err
							.println("LastState ist waehrend des Menues null!!!");
					gameState.setState(GameState.WaitToStart);
					lastState = null;
				}

			} else if (event == InputAction.MAINMENU) {
				game.showMenuScreen();
			} else if (event == InputAction.HIGHSCORE) {
			} else if (event == InputAction.RETRY) {
				screen.setGameOverMenuVisible(false);
				gameState.setState(GameState.WaitToStart);
				// started is cleared so that the next direction event marks the rebuilt game as
				// started again.
				started = false;
				screen.initGame();
			} else if (event == InputAction.FULLVERSION) {
				game.showFullVersionScreen();
			} else if (event == InputAction.ENTERHIGHSCORE) {
			}
		}

	}

	public void update(float delta) {
		ArrayList events = input.drainEvents();
		for (int i = 0; i < events.size(); i++) {
			// InputHandler inserts direction events at the head of its queue, so index 0 holds the
			// newest direction and older ones from the same drain are dropped; a non-direction
			// event at index 0 is ignored by dispatchDirection.
			if (i == 0)
				dispatchDirection((InputAction) events.get(i));
			dispatchEvent((InputAction) events.get(i));
		}
	}

	public void setStarted(boolean value) {
		started = value;
		// Clearing the queue discards input buffered before the flag changes, so earlier keys or
		// swipes do not act afterwards.
		input.clearEvents();
	}

	public InputHandler getInput() {
		return input;
	}

	public boolean isStarted() {
		return started;
	}
}
