/*
 * Checks the in-game menu and the game over menu through AppDriver: which inputs open them, what
 * their two buttons do, and that the buttons do nothing while no menu shows. Each test starts the
 * app, reaches GameScreen through play, and reads the state enum after each tap or key. caught
 * uses up one life by letting ghost 0 reach the player.
 */
package de.telbevex.pacgardenlite;

import static de.telbevex.pacgardenlite.model.GameState.GameOver;
import static de.telbevex.pacgardenlite.model.GameState.InGameMenu;
import static de.telbevex.pacgardenlite.model.GameState.Running;
import static de.telbevex.pacgardenlite.model.GameState.WaitToStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.f.a.b_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import de.telbevex.pacgardenlite.controller.GhostAi;
import de.telbevex.pacgardenlite.controller.GhostGroup;
import de.telbevex.pacgardenlite.controller.LevelController;
import de.telbevex.pacgardenlite.core.GameState;
import de.telbevex.pacgardenlite.render.Vec2;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class InGameMenuTest {
	// Middles of both menus' 560x85 buttons at (360, 330) (RESUME / Full Version) and (360, 120) (MENU).
	private static final float RESUME_Y = 372, MENU_Y = 162, BUTTON_X = 640;

	/**
	 * Returns the model enum value, not the core GameState singleton that shares its name.
	 */
	private static de.telbevex.pacgardenlite.model.GameState state() {
		return GameState.getInstance().getState();
	}

	private static GameScreen play(AppDriver app) {
		// Five frames after the tap give the loading step time to switch to GameScreen.
		app.tap((b_2) AppDriver.get(app.screen(), "playButton")).frames(5);
		assertTrue(app.screen() instanceof GameScreen);
		return (GameScreen) app.screen();
	}

	/** Starts play with an arrow key, lets a ghost catch the player, runs the 3 s that follow. */
	private static void caught(AppDriver app, GameScreen game) {
		app.key(KeyEvent.KEYCODE_DPAD_LEFT);
		assertEquals(Running, state());
		LevelController level = AppDriver.get(game, "level");
		GhostAi ghost = (GhostAi) ((GhostGroup) AppDriver.get(game, "ghosts")).getGhosts().get(0);
		// Ghost 0 is released and placed on the player. The 3.5 s that follow cover the 3 s after
		// a catch.
		ghost.start(level.getLevel().getCastle());
		ghost.getMover().setPosition(new Vec2(game.getPacman().getMover().getPosition()));
		app.seconds(3.5f);
	}

	@Test
	public void pauseSquareBackAndEscapeOpenTheInGameMenuWhoseButtonsResumeOrLeave() {
		AppDriver app = AppDriver.start();
		play(app);
		// the menus' buttons do nothing while no menu shows
		app.tap(BUTTON_X, MENU_Y).tap(BUTTON_X, RESUME_Y);
		assertEquals(WaitToStart, state());

		// (30, 690) lies in the pause square at the top left of the 1280x720 world.
		app.tap(30, 690);
		assertEquals(InGameMenu, state());
		app.tap(BUTTON_X, RESUME_Y); // RESUME, not the game over menu's Full Version under it
		assertEquals(WaitToStart, state());
		assertTrue(app.screen() instanceof GameScreen);

		app.key(KeyEvent.KEYCODE_DPAD_LEFT);
		assertEquals(Running, state());
		// BACK toggles the menu, opening it and then closing it, without finishing the activity.
		app.key(KeyEvent.KEYCODE_BACK);
		assertEquals(InGameMenu, state());
		app.key(KeyEvent.KEYCODE_BACK);
		assertEquals(Running, state());
		assertFalse(app.activity.isFinishing());
		app.tap(BUTTON_X, MENU_Y).tap(BUTTON_X, RESUME_Y); // closed again: its buttons do nothing
		assertEquals(Running, state());
		assertTrue(app.screen() instanceof GameScreen);

		app.key(KeyEvent.KEYCODE_ESCAPE);
		assertEquals(InGameMenu, state());
		app.tap(BUTTON_X, MENU_Y);
		assertTrue(app.screen() instanceof MenuScreen);
	}

	@Test
	public void afterTheLastLifeTheGameOverMenuOffersFullVersionAndMenu() {
		AppDriver app = AppDriver.start();
		GameScreen game = play(app);
		GameState.getInstance().incrementLives(); // two lives: the first catch only restarts
		caught(app, game);
		assertEquals(WaitToStart, state());
		// Losing a life leaves the game waiting on GameScreen; a tap at the RESUME position does
		// not leave that screen.
		app.tap(BUTTON_X, RESUME_Y);
		assertTrue(app.screen() instanceof GameScreen);

		caught(app, game);
		assertEquals(GameOver, state());
		app.key(KeyEvent.KEYCODE_BACK); // the back key does not leave the game over menu
		assertEquals(GameOver, state());
		// In game over, the upper button opens FullVersionScreen.
		app.tap(BUTTON_X, RESUME_Y);
		assertTrue(app.screen() instanceof FullVersionScreen);

		app.key(KeyEvent.KEYCODE_BACK);
		// After BACK, play starts a new game, and a single catch now ends it.
		game = play(app);
		caught(app, game);
		assertEquals(GameOver, state());
		app.tap(BUTTON_X, MENU_Y);
		assertTrue(app.screen() instanceof MenuScreen);
	}

	/** 1280x800: the 1280x720 world is letterboxed 40 px from the top. */
	@Test
	@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
	public void pauseSquareIsFoundAtTheLetterboxedTopLeft() {
		AppDriver app = AppDriver.start();
		play(app);
		// Half the extra height is the bar: (800 - 720) / 2 = 40, which leaves room for a tap 20
		// px into the bar.
		int bar = (app.view().getHeight() - 720) / 2;
		assertTrue(bar > 30);
		tap(app, 30, 720 + bar - 20); // in the bar above the world
		assertEquals(WaitToStart, state());
		tap(app, 30, 690);
		assertEquals(InGameMenu, state());
		tap(app, BUTTON_X, RESUME_Y);
		assertEquals(WaitToStart, state());
	}

	/** A tap at a world point of the letterboxed screen. */
	private static void tap(AppDriver app, float x, float y) {
		// Shifts the point by the bar: with a 40 px bar, world y 690 is sent as 650.
		float top = y - (app.view().getHeight() - 720) / 2f;
		app.touch(MotionEvent.ACTION_DOWN, x, top);
		app.touch(MotionEvent.ACTION_UP, x, top);
		app.frames(1);
	}
}
