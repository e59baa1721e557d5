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

	private PlayerController renderer;
	private com.badlogic.gdx.p inputMultiplexer;

	private LevelController level;
	private PlayerController2 pacman;
	private GhostGroup ghosts;

	//controller
	private GameInputController countdown;

	//view
	private PauseMenuScreen controls;
	private MainMenuScreen pauseMenu;
	private GameRenderer sceneRenderer;

	private PacGardenGame game;
	private GameState progress;
	private GameTextures assets;
	private SoundManager settings;

	public GameScreen(PacGardenGame game) {
		this.game = game;

		progress = GameState.getInstance();
		assets = GameTextures.getInstance();
		settings = SoundManager.getInstance();
	}

	/**
	 * Next index is getLives() + 1. Past 5, showFullVersionScreen() is called instead. Otherwise that
	 * level is loaded and play waits to start again.
	 */
	private void nextLevel() {
		int nextLevel = progress.getLives() + 1;

		if (nextLevel > 5) {
			game.showFullVersionScreen();
		} else {
			progress.resetLevel(nextLevel);

			// Ghosts and player read their data from the freshly loaded level, and the renderer
			// refreshes only after both are loaded.
			level.loadLevel(progress.getLives());
			ghosts.respawn(level.getLevel().getExitPosition());
			pacman.onInput(level.getLevel().getStartPosition());

			sceneRenderer.reload();

			progress.setState(de.telbevex.pacgardenlite.model.GameState.WaitToStart);
			countdown.setPaused(false);
		}
	}

	private void handleDeath() {
		// getCombo() > 0 decides between resuming the same level and GameOver with the pause menu
		// taking input.
		if (progress.getCombo() > 0) {
			progress.resetState();
			ghosts.reset();
			pacman.respawn();

			level.resetHud();
			progress.setState(de.telbevex.pacgardenlite.model.GameState.WaitToStart);

			settings.playGreensleevesMusic();
			countdown.setPaused(false);
		} else {
			progress.setState(de.telbevex.pacgardenlite.model.GameState.GameOver);
			setPauseMenuVisible(true);
		}
	}

	@Override
	public void a() {
		initGame();
	}

	@Override
	public void a(float delta) {
		long startTime = System.currentTimeMillis();

		switch (progress.getState()) {
			case WaitToStart:
				countdown.update(delta);
				// Leaves WaitToStart once the countdown reports itself paused.
				if (countdown.isPaused()) progress.setState(de.telbevex.pacgardenlite.model.GameState.Running);
				progress.addSpeedBonus(delta);
				break;
			case Running:
				countdown.update(delta);
				pacman.update(delta);
				ghosts.update(delta, level.getLevel().getLevelData(), pacman.getMover().getPosition());
				level.update(delta);
				renderer.update(delta, pacman, ghosts, level.getLevel().getSpawnPoints());

				// Both finishing the level and dying enter Paused, where the timer decides what
				// follows.
				if (level.getLevel().isAllPelletsEaten() || pacman.getMover().isEnabled() == false) {
					progress.setState(de.telbevex.pacgardenlite.model.GameState.Paused);
					settings.stopRocketSounds();
				}
				progress.addSpeedBonus(delta);
				break;
			case Paused:
				// Paused works as a delay. After 1 s a dead player stops and speed grows. After 3
				// s, about 180 frames at 60 fps, the next level or death handling runs.
				progress.addTime(delta);
				if (!pacman.getMover().isEnabled() && progress.getTime() > 1) {
					pacman.stopMoving();
					progress.addSpeed(delta);
				}
				if (progress.getTime() > 3) {
					if (pacman.getMover().isEnabled()) nextLevel();
					else handleDeath();

					// Resets the timer so the next Paused phase starts from zero.
					progress.setTime(0);
					progress.setSpeed(0);

					countdown.setPaused(false);
				}
				break;
			case InGameMenu:
				countdown.processInput();
				break;
			case NewHighscore:
				countdown.processInput();
				break;
			case GameOver:
				countdown.processInput();
			default:
				break;
		}

		long endTime = System.currentTimeMillis();
		long elapsedTime = endTime - startTime;
		// Timing is printed only while paused and only above 1 ms.
		if (progress.isPaused()) {
			if (elapsedTime > 1) {
				System.out.println("update: " + elapsedTime);
			}
		}

		com.badlogic.gdx.h.g.glClearColor(0, 0, 0, 1.0f);
		// 16384 = color buffer bit
		com.badlogic.gdx.h.g.glClear(16384);
		sceneRenderer.render(delta);
	}

	@Override
	public void a(int width, int height) {
		controls.resize(width, height);
		pauseMenu.resize(width, height);
		sceneRenderer.resize(width, height);
		countdown.getInput().setMenuOrigin(sceneRenderer.getScreenHeight(), sceneRenderer.getScreenWidth());
	}

	/**
	 * Adding or removing the stage in the multiplexer decides whether its buttons get input.
	 * Locking follows the same flag.
	 */
	public void setControlsVisible(boolean b) {
		controls.setButtonsLocked(b);
		if (b) inputMultiplexer.a(controls.getStage());
		else inputMultiplexer.b(controls.getStage());
	}

	@Override
	public void b() {
	}

	public void setPauseMenuVisible(boolean b) {
		pauseMenu.setButtonsLocked(b);
		if (b) inputMultiplexer.a(pauseMenu.getStage());
		else inputMultiplexer.b(pauseMenu.getStage());
	}

	@Override
	public void c() {
	}

	/**
	 * Releases what initGame() loaded.
	 */
	@Override
	public void d() {
		assets.disposeGameTextures();
		settings.disposeSounds();
	}

	public PlayerController2 getPacman() {
		return pacman;
	}

	/**
	 * Textures and sounds load before anything that uses them. renderer is built before the player
	 * and ghosts that receive it.
	 */
	public void initGame() {
		assets.loadGameTextures();
		settings.loadSounds();

		progress.initFields();

		level = new LevelController();
		renderer = new PlayerController(level);
		pacman = new PlayerController2(level.getLevel().getStartPosition(), renderer);
		ghosts = new GhostGroup(level.getLevel().getExitPosition(), renderer);
		countdown = new GameInputController(game, this);

		controls = new PauseMenuScreen(countdown.getInput());
		pauseMenu = new MainMenuScreen(countdown.getInput());

		sceneRenderer = new GameRenderer(level, pacman, ghosts, controls, pauseMenu);

		// Game input comes first. The menu stages join later through setControlsVisible and
		// setPauseMenuVisible.
		inputMultiplexer = new com.badlogic.gdx.p(countdown.getInput());
		com.badlogic.gdx.h.d.a(inputMultiplexer);
		com.badlogic.gdx.h.d.a(true);

		sceneRenderer.reset();
		countdown.setPaused(false);

		settings.playGreensleevesMusic();
	}
}
