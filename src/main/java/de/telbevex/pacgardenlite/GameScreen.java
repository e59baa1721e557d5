/*
 * Runs one game session as a state machine read from the GameState singleton. WaitToStart waits
 * for the first direction. Running advances input, player, ghosts, level and the player
 * controller. Paused holds a timed break after a cleared level or a death, then moves to the next
 * level, a respawn or game over. The menu states only process input, and every frame ends by
 * clearing the screen and rendering the scene whatever the state. initGame(), reached through a(),
 * must run before any frame or resize, since it creates every controller and renderer.
 */
package de.telbevex.pacgardenlite;

import com.badlogic.gdx.u;

import de.telbevex.pacgardenlite.controller.GameInputController;
import de.telbevex.pacgardenlite.controller.GhostGroup;
import de.telbevex.pacgardenlite.controller.LevelController;
import de.telbevex.pacgardenlite.controller.PlayerController;
import de.telbevex.pacgardenlite.controller.PlayerController2;
import de.telbevex.pacgardenlite.screen.MainMenuScreen;
import de.telbevex.pacgardenlite.screen.PauseMenuScreen;
import de.telbevex.pacgardenlite.core.GameState;
import de.telbevex.pacgardenlite.core.GameTextures;
import de.telbevex.pacgardenlite.core.SoundManager;
import de.telbevex.pacgardenlite.render2.GameRenderer;

public class GameScreen implements u {

	/**
	 * One instance is handed to both the player and the ghost group. Each Running frame updates it
	 * with both of them and the level's beams.
	 */
	private PlayerController playerController;
	private com.badlogic.gdx.p inputMultiplexer;

	private LevelController level;
	private PlayerController2 pacman;
	private GhostGroup ghosts;

	//controller
	private GameInputController inputController;

	//view
	private PauseMenuScreen pauseMenu;
	private MainMenuScreen gameOverMenu;
	private GameRenderer sceneRenderer;

	private PacGardenGame game;
	private GameState gameState;
	private GameTextures assets;
	private SoundManager sound;

	public GameScreen(PacGardenGame game) {
		this.game = game;

		gameState = GameState.getInstance();
		assets = GameTextures.getInstance();
		sound = SoundManager.getInstance();
	}

	/**
	 * Next level is getLevelNumber() + 1. Past 5, showFullVersionScreen() is called instead.
	 * Otherwise that level is loaded and play waits to start again.
	 */
	private void nextLevel() {
		int nextLevel = gameState.getLevelNumber() + 1;

		if (nextLevel > 5) {
			game.showFullVersionScreen();
		} else {
			gameState.resetLevel(nextLevel);

			level.loadLevel(gameState.getLevelNumber());
			// Ghosts and player are placed from the level just loaded, so loadLevel must come
			// before these two calls.
			ghosts.respawn(level.getLevel().getExitPosition());
			pacman.onInput(level.getLevel().getStartPosition());

			// The renderer reloads only after the new level and positions are in place.
			sceneRenderer.reload();

			gameState.setState(de.telbevex.pacgardenlite.model.GameState.WaitToStart);
			inputController.setStarted(false);
		}
	}

	private void handleDeath() {
		// Lives are only read here, not changed.
		if (gameState.getLives() > 0) {
			gameState.resetState();
			ghosts.reset();
			pacman.respawn();

			level.resetHud();
			gameState.setState(de.telbevex.pacgardenlite.model.GameState.WaitToStart);

			sound.playGreensleevesMusic();
			inputController.setStarted(false);
		} else {
			gameState.setState(de.telbevex.pacgardenlite.model.GameState.GameOver);
			setGameOverMenuVisible(true);
		}
	}

	@Override
	public void a() {
		initGame();
	}

	@Override
	public void a(float delta) {
		// Timing covers the state update only, not the clearing and rendering below.
		long startTime = System.currentTimeMillis();

		switch (gameState.getState()) {
			case WaitToStart:
				inputController.update(delta);
				// Leaves WaitToStart once the player gives a first direction.
				if (inputController.isStarted()) gameState.setState(de.telbevex.pacgardenlite.model.GameState.Running);
				gameState.addAnimationTime(delta);
				break;
			case Running:
				inputController.update(delta);
				pacman.update(delta);
				ghosts.update(delta, level.getLevel().getCastle(), pacman.getMover().getPosition());
				level.update(delta);
				playerController.update(delta, pacman, ghosts, level.getLevel().getBeams());

				// A cleared level and a death both enter Paused; the mover's enabled flag later
				// tells the two apart.
				if (level.getLevel().isAllPelletsEaten() || pacman.getMover().isEnabled() == false) {
					gameState.setState(de.telbevex.pacgardenlite.model.GameState.Paused);
					sound.stopRocketSounds();
				}
				gameState.addAnimationTime(delta);
				break;
			case Paused:
				gameState.addTime(delta);
				// With a delta of 1/60, time passes 1 after about 61 frames, which starts the
				// death animation. It passes 3 after about 181 frames, when the pause is resolved.
				if (!pacman.getMover().isEnabled() && gameState.getTime() > 1) {
					pacman.animateDeath();
					gameState.addDeathTime(delta);
				}
				if (gameState.getTime() > 3) {
					// A still-enabled mover means the level was cleared, not lost.
					if (pacman.getMover().isEnabled()) nextLevel();
					else handleDeath();

					// Both timers restart so the next Paused period again waits the full span.
					gameState.setTime(0);
					gameState.setDeathTime(0);

					inputController.setStarted(false);
				}
				break;
			case InGameMenu:
				inputController.processInput();
				break;
			case NewHighscore:
				inputController.processInput();
				break;
			case GameOver:
				// GameOver falls through into default, which only breaks.
				inputController.processInput();
			default:
				break;
		}

		long endTime = System.currentTimeMillis();
		long elapsedTime = endTime - startTime;
		// Prints only in debug mode, and only for updates that take more than 1 ms.
		if (gameState.isDebugMode()) {
			if (elapsedTime > 1) {
				System.out.println("update: " + elapsedTime);
			}
		}

		// Clearing and drawing happen in every state, including the menu states.
		com.badlogic.gdx.h.g.glClearColor(0, 0, 0, 1.0f);
		// 16384 = color buffer bit
		com.badlogic.gdx.h.g.glClear(16384);
		sceneRenderer.render(delta);
	}

	@Override
	public void a(int width, int height) {
		pauseMenu.resize(width, height);
		gameOverMenu.resize(width, height);
		sceneRenderer.resize(width, height);
		// Reads the screen size from the renderer after it has been resized.
		inputController.getInput().setMenuOrigin(sceneRenderer.getScreenHeight(), sceneRenderer.getScreenWidth());
	}

	/**
	 * Sets the pause menu's button lock to b. It then passes the menu's stage to the multiplexer's
	 * a when b is true, or to its b when false.
	 */
	public void setPauseMenuVisible(boolean b) {
		pauseMenu.setButtonsLocked(b);
		if (b) inputMultiplexer.a(pauseMenu.getStage());
		else inputMultiplexer.b(pauseMenu.getStage());
	}

	@Override
	public void b() {
	}

	public void setGameOverMenuVisible(boolean b) {
		gameOverMenu.setButtonsLocked(b);
		if (b) inputMultiplexer.a(gameOverMenu.getStage());
		else inputMultiplexer.b(gameOverMenu.getStage());
	}

	@Override
	public void c() {
	}

	@Override
	public void d() {
		// Releases the textures and sounds loaded in initGame; the other objects built there are
		// not released here.
		assets.disposeGameTextures();
		sound.disposeSounds();
	}

	public PlayerController2 getPacman() {
		return pacman;
	}

	/**
	 * Textures and sounds load before anything that uses them. playerController is built before the
	 * player and ghosts that receive it.
	 */
	public void initGame() {
		assets.loadGameTextures();
		sound.loadSounds();

		gameState.initFields();

		level = new LevelController();
		playerController = new PlayerController(level);
		pacman = new PlayerController2(level.getLevel().getStartPosition(), playerController);
		ghosts = new GhostGroup(level.getLevel().getExitPosition(), playerController);
		inputController = new GameInputController(game, this);

		// Both menus take their input object from the input controller's getInput().
		pauseMenu = new PauseMenuScreen(inputController.getInput());
		gameOverMenu = new MainMenuScreen(inputController.getInput());

		sceneRenderer = new GameRenderer(level, pacman, ghosts, pauseMenu, gameOverMenu);

		// Game input comes first. The menu stages join later through setPauseMenuVisible and
		// setGameOverMenuVisible.
		inputMultiplexer = new com.badlogic.gdx.p(inputController.getInput());
		com.badlogic.gdx.h.d.a(inputMultiplexer);
		com.badlogic.gdx.h.d.a(true);

		sceneRenderer.reset();
		// Clearing the started flag makes the WaitToStart branch wait for a first direction.
		inputController.setStarted(false);

		sound.playGreensleevesMusic();
	}
}
