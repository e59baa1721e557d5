/*
 * Plays the real game from the main menu under Robolectric and checks its rules through the game
 * screen's private fields. The tests cover ghosts leaving the castle, the cost of a death, loading
 * the next level on completion, level five's beam, the debug key and the HUD tap sequence for god
 * mode. Time passes only through AppDriver's 16 ms frames, so every wait below is measured against
 * the game's own timers. The helpers at the bottom start play, set up a collision, clear a level
 * and sort ghosts by whether they are out.
 */
package de.telbevex.pacgardenlite;

import static de.telbevex.pacgardenlite.AppDriver.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.view.KeyEvent;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import de.telbevex.pacgardenlite.controller.GhostAi;
import de.telbevex.pacgardenlite.controller.GhostGroup;
import de.telbevex.pacgardenlite.controller.LevelController;
import de.telbevex.pacgardenlite.controller.PlayerController2;
import de.telbevex.pacgardenlite.core.GameState;
import de.telbevex.pacgardenlite.core.GameTextures;
import de.telbevex.pacgardenlite.core.SoundManager;
import de.telbevex.pacgardenlite.game.GhostActor;
import de.telbevex.pacgardenlite.game.LevelMap;
import de.telbevex.pacgardenlite.level.LevelData;
import de.telbevex.pacgardenlite.model.Direction;
import de.telbevex.pacgardenlite.model.TileType;
import de.telbevex.pacgardenlite.render.Vec2;

/** Issue 6, items 4-8: ghosts, death, level completion, the beam, debug key and god mode. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class GameFlowTest {
	/**
	 * Fully qualified because the imported core.GameState singleton shares the simple name with
	 * these state constants.
	 */
	private static final de.telbevex.pacgardenlite.model.GameState RUNNING = de.telbevex.pacgardenlite.model.GameState.Running;
	private static final de.telbevex.pacgardenlite.model.GameState PAUSED = de.telbevex.pacgardenlite.model.GameState.Paused;
	private static final de.telbevex.pacgardenlite.model.GameState WAIT = de.telbevex.pacgardenlite.model.GameState.WaitToStart;

	@Test
	public void ghostsLeaveTheCastleOneAtATimeAndWalkTheStreets() {
		AppDriver app = play();
		GameState game = GameState.getInstance();
		GhostGroup ghosts = get(app.screen(), "ghosts");
		LevelMap map = ((LevelController) get(app.screen(), "level")).getLevel();
		game.setGodMode(true); // god mode, so a random ghost cannot end the run
		app.key(KeyEvent.KEYCODE_DPAD_RIGHT);
		assertEquals(RUNNING, game.getState());

		// No ghost is out before 3.3 s and one is out by 3.7 s, so the first release falls between
		// those times.
		app.seconds(3.3f);
		assertEquals(0, alive(ghosts).size());
		app.seconds(0.4f);
		assertEquals(1, alive(ghosts).size());
		assertEquals(1, game.getActiveGhosts());
		// The second ghost follows between 6.8 s and 7.2 s after the start, about 3.5 s after the
		// first.
		app.seconds(3.1f);
		assertEquals(1, alive(ghosts).size());
		app.seconds(0.4f);
		assertEquals(2, alive(ghosts).size());
		app.seconds(4f); // level 1 lets two out
		assertEquals(2, alive(ghosts).size());
		assertEquals(2, game.getActiveGhosts());
		// By now the last play of castleCloseSound must have used volume 0.8.
		assertEquals(0.8f, ((Sound) get(SoundManager.getInstance(), "castleCloseSound")).getLastVolume(), 1e-6f);

		float[] walked = new float[2];
		// 300 frames are 4.8 s; each frame adds both ghosts' Manhattan step to their totals.
		for (int frame = 0; frame < 300; frame++) {
			List<GhostAi> out = alive(ghosts);
			float[] before = new float[4];
			for (int i = 0; i < 2; i++) {
				before[2 * i] = out.get(i).getMover().getPosition().getX();
				before[2 * i + 1] = out.get(i).getMover().getPosition().getY();
			}
			app.frames(1);
			for (int i = 0; i < 2; i++) {
				Vec2 at = out.get(i).getMover().getPosition();
				walked[i] += Math.abs(at.getX() - before[2 * i]) + Math.abs(at.getY() - before[2 * i + 1]);
				// The floor and ceiling of x and y give every cell a ghost between two grid points
				// overlaps, and all of them must be street. For a ghost at (3.5, 12), cells (3,
				// 12) and (4, 12) are checked.
				for (float x : new float[] { (float) Math.floor(at.getX()), (float) Math.ceil(at.getX()) })
					for (float y : new float[] { (float) Math.floor(at.getY()), (float) Math.ceil(at.getY()) })
						assertEquals(at.toString(), TileType.Street, map.getTileAt(new Vec2(x, y)).getType());
			}
		}
		// More than 10 cells each over 4.8 s shows that both ghosts kept moving rather than
		// standing still.
		assertTrue(Arrays.toString(walked), walked[0] > 10 && walked[1] > 10);
	}

	@Test
	public void aGhostKillsThePlayerWhoStartsAgainWhileALifeIsLeftElseTheGameIsOver() {
		AppDriver app = play();
		GameState game = GameState.getInstance();
		PlayerController2 pacman = get(app.screen(), "pacman");
		GhostGroup ghosts = get(app.screen(), "ghosts");
		Music music = get(SoundManager.getInstance(), "greensleevesMusic");
		Vibrator vibrator = (Vibrator) app.activity.getSystemService(Context.VIBRATOR_SERVICE);
		game.incrementLives(); // a heart's extra life: two lives
		// Copied so the later check compares against where the player stood before the first
		// death.
		Vec2 start = new Vec2(pacman.getMover().getPosition());

		ghostTouchesPlayer(app, ghosts, pacman);
		assertFalse(pacman.getMover().isEnabled());
		assertEquals(PAUSED, game.getState());
		assertEquals(1, game.getLives());
		assertEquals(0.8f, ((Sound) get(SoundManager.getInstance(), "deathSound")).getLastVolume(), 1e-6f);
		assertEquals(700, shadowOf(vibrator).getMilliseconds());
		assertFalse(music.isPlaying());

		// After 1 s the death animation plays its frames in order.
		app.seconds(1.05f);
		Set<Object> shown = new LinkedHashSet<>();
		// 110 frames (1.76 s) run from 1.05 s to about 2.81 s after the death. The LinkedHashSet
		// keeps each region once, in the order it was first seen.
		for (int i = 0; i < 110; i++) {
			shown.add(pacman.getMover().getSprite().getRegion());
			app.frames(1);
		}
		Animation death = GameTextures.getInstance().getDeathAnimation();
		// The four frames, 0.4 s apart, must each appear once and in this order.
		assertEquals(Arrays.asList(death.getKeyFrame(0), death.getKeyFrame(0.4f), death.getKeyFrame(0.8f),
				death.getKeyFrame(1.2f)), new ArrayList<>(shown));
		assertEquals(PAUSED, game.getState());

		// 1.05 + 1.76 + 0.3 = 3.11 s after the death, just past the 3 s the game waits.
		app.seconds(0.3f); // past 3 s: a life is left, so the level starts again
		assertEquals(WAIT, game.getState());
		assertTrue(pacman.getMover().isEnabled());
		assertEquals(0, pacman.getMover().getPosition().compare(start));
		// The restart sends every ghost back to the castle and resets the active count, so
		// releases start again from zero.
		assertEquals(0, alive(ghosts).size());
		assertEquals(0, game.getActiveGhosts());
		assertTrue(music.isPlaying());

		ghostTouchesPlayer(app, ghosts, pacman);
		assertEquals(0, game.getLives());
		// With no lives left, the same 3 s wait ends in GameOver instead of a restart.
		app.seconds(3.1f); // no life left: the game over menu shows
		assertEquals(de.telbevex.pacgardenlite.model.GameState.GameOver, game.getState());
		Object menu = get(app.screen(), "gameOverMenu");
		// The game over menu's stage must be among the screen multiplexer's processors so that
		// taps reach it, and its menu button must be enabled.
		assertTrue(((List<?>) get(get(app.screen(), "inputMultiplexer"), "processors"))
				.contains(get(menu, "stage")));
		assertFalse(((com.badlogic.gdx.f.a.a.a) get(menu, "menuButton")).isDisabled());
	}

	@Test
	public void eatingTheLastItemCompletesTheLevelAndLevelFiveLeadsToTheFullVersion() throws Exception {
		AppDriver app = play();
		GameState game = GameState.getInstance();
		GameScreen screen = (GameScreen) app.screen();
		LevelController level = get(screen, "level");
		PlayerController2 pacman = get(screen, "pacman");
		GhostGroup ghosts = get(screen, "ghosts");

		// All items but the one right of the start are gone; the player takes it.
		Map<?, ?> items = level.getLevel().getPellets();
		Vec2 last = new Vec2(15, 12);
		// Removing keys in place keeps the same map object, which the level and the renderer both
		// read.
		items.keySet().removeIf(at -> ((Vec2) at).compare(last) != 0);
		assertEquals(1, items.size());
		// Twenty frames of moving right reach the neighbouring cell, and the player eats its item.
		app.key(KeyEvent.KEYCODE_DPAD_RIGHT).frames(20);
		assertTrue(items.isEmpty());
		assertEquals(PAUSED, game.getState());
		assertTrue(pacman.getMover().isEnabled()); // the "Level Completed" pause

		Set<Set<String>> layouts = new HashSet<>();
		for (int number = 2; number <= 5; number++) {
			// 2.5 s into the completion pause the old level is still current; by 3.1 s the next
			// level has loaded.
			app.seconds(2.5f);
			assertEquals(number - 1, game.getLevelNumber());
			app.seconds(0.6f);
			LevelMap map = level.getLevel();
			assertEquals(number, game.getLevelNumber());
			// The ghost limit is one more than the level number: two on level 1 and six on level
			// 5.
			assertEquals(number + 1, game.getGhostLimit());
			assertEquals(WAIT, game.getState());
			assertEquals(0, pacman.getMover().getPosition().compare(map.getStartPosition()));
			// Ghosts not yet out must wait on the new map's exit position.
			for (GhostAi ghost : alive(ghosts, false))
				assertEquals(0, ghost.getMover().getPosition().compare(map.getExitPosition()));
			// The renderer must hold the very same pellet map as the new level.
			assertSame(map.getPellets(), get(get(screen, "sceneRenderer"), "items"));
			// streets also checks that the loaded street cells match LevelData for this level
			// number.
			layouts.add(streets(map, number));
			completeLevel(app, level);
		}
		// Four distinct street sets prove that levels 2 to 5 each loaded their own layout.
		assertEquals(4, layouts.size());

		// Fetched while the game screen is alive, so the same texture can be checked after that
		// screen is gone.
		Texture player = GameTextures.getInstance().getPacmanSprite(Direction.FRONT, true, false);
		Sound chomp = get(SoundManager.getInstance(), "chompSound");
		Music music = get(SoundManager.getInstance(), "greensleevesMusic");
		assertTrue(player.getTextureObjectHandle() != 0);
		// 3.2 s after level 5 is cleared, the game moves to the full version screen instead of a
		// sixth level.
		app.seconds(3.2f); // after level 5: the full version screen; the game released its things
		assertTrue(app.screen() instanceof FullVersionScreen);
		assertNotSame(screen, app.screen());
		assertEquals(0, player.getTextureObjectHandle());
		// The chomp sound exposes its state only through a private disposed field.
		assertTrue((Boolean) get(chomp, "disposed"));
		assertTrue(music.isDisposed());
	}

	@Test
	public void levelFivesBeamMovesThePlayerToItsOtherEndAndHeGoesOn() {
		AppDriver app = play();
		GameState game = GameState.getInstance();
		LevelController level = get(app.screen(), "level");
		PlayerController2 pacman = get(app.screen(), "pacman");
		// Four shortcut completions, each followed by a 3.2 s wait, take the game from level 1 to
		// level 5.
		for (int i = 0; i < 4; i++) {
			completeLevel(app, level);
			app.seconds(3.2f);
		}
		assertEquals(5, game.getLevelNumber());

		GhostActor player = pacman.getMover();
		// (4, 6) is the street cell below the beam end (4, 7), and (4, 8) above that is grass.
		player.setPosition(new Vec2(4, 6)); // below the beam's end at (4, 7)
		app.key(KeyEvent.KEYCODE_DPAD_UP).frames(15);
		// After 15 frames the player must have come out at the other end, (26, 13), and kept
		// moving up in the same direction.
		assertEquals(26, player.getPosition().getX(), 0f);
		assertTrue(player.getPosition().toString(), player.getPosition().getY() > 13.2f);
		assertEquals(Direction.UP, player.getDirection());
		assertEquals(0.8f, ((Sound) get(SoundManager.getInstance(), "beamSound")).getLastVolume(), 1e-6f);

		// From (26, 13) the street runs up to (26, 15), just below the grass border.
		app.frames(20); // goes on up the street, then back down onto (26, 13)
		assertTrue(player.getPosition().getY() > 14.5f);
		// Moving down re-enters the beam at (26, 13), leaves it at (4, 7) and stops at (4, 6),
		// because (4, 5) is grass.
		app.key(KeyEvent.KEYCODE_DPAD_DOWN).frames(45);
		assertEquals(4, player.getPosition().getX(), 0f);
		assertEquals(6, player.getPosition().getY(), 0f);
		assertEquals(RUNNING, game.getState());
	}

	@Test
	public void debugKeyTogglesTheStatisticsAndTheHudTapSequenceTogglesGodMode() {
		AppDriver app = play();
		GameState game = GameState.getInstance();
		PlayerController2 pacman = get(app.screen(), "pacman");
		GhostGroup ghosts = get(app.screen(), "ghosts");
		Vibrator vibrator = (Vibrator) app.activity.getSystemService(Context.VIBRATOR_SERVICE);

		app.key(KeyEvent.KEYCODE_F3);
		assertTrue(game.isDebugMode());
		app.key(KeyEvent.KEYCODE_F3);
		assertFalse(game.isDebugMode());

		// Regions on the HUD (world y up): upper (1140, 500), middle (1140, 180), lower (1140, 100).
		app.tap(1140, 500).tap(1140, 180).tap(1140, 500); // out of order: starts again
		// The last five taps of these two lines read upper, middle, middle, upper, lower, yet god
		// mode must stay off. A tap that breaks the order therefore cannot count as the first tap
		// of a new run.
		app.tap(1140, 180).tap(1140, 180).tap(1140, 500).tap(1140, 100);
		assertFalse(game.isGodMode());
		assertEquals(0, shadowOf(vibrator).getMilliseconds());
		godModeTaps(app);
		assertTrue(game.isGodMode());
		// Toggling god mode vibrates for 300 ms.
		assertEquals(300, shadowOf(vibrator).getMilliseconds());

		// With god mode on, a ghost on the player neither disables him nor pauses play.
		ghostTouchesPlayer(app, ghosts, pacman);
		app.frames(5);
		assertTrue(pacman.getMover().isEnabled());
		assertEquals(RUNNING, game.getState());

		godModeTaps(app);
		assertFalse(game.isGodMode());
		ghostTouchesPlayer(app, ghosts, pacman);
		assertFalse(pacman.getMover().isEnabled());
	}

	/** Taps PLAY on the main menu and runs the menu's transition into the game. */
	private static AppDriver play() {
		AppDriver app = AppDriver.start();
		// The five frames after the tap let the menu's transition hand over to GameScreen.
		app.tap((com.badlogic.gdx.f.a.b_2) get(app.screen(), "playButton")).frames(5);
		assertTrue(app.screen() instanceof GameScreen);
		return app;
	}

	private static void godModeTaps(AppDriver app) {
		// Upper, middle, middle, upper, lower is the order that toggles god mode, whichever way it
		// currently stands.
		app.tap(1140, 500).tap(1140, 180).tap(1140, 180).tap(1140, 500).tap(1140, 100).frames(1);
	}

	/** Starts play if waiting, lets the first ghost out of the castle and puts it on the player. */
	private static void ghostTouchesPlayer(AppDriver app, GhostGroup ghosts, PlayerController2 pacman) {
		// Pressing left starts play when the level is waiting, so the ghosts begin leaving the
		// castle.
		if (GameState.getInstance().getState() == WAIT)
			app.key(KeyEvent.KEYCODE_DPAD_LEFT);
		// Waits frame by frame for the first release, which comes between 3.3 s and 3.7 s on level
		// 1.
		while (alive(ghosts).isEmpty())
			app.frames(1);
		// The ghost takes the player's own position, and the next frame lets the game detect the
		// touch.
		alive(ghosts).get(0).getMover().setPosition(pacman.getMover().getPosition());
		app.frames(1);
	}

	/** Takes every item of the level at once (a shortcut) and starts play, so it is completed. */
	private static void completeLevel(AppDriver app, LevelController level) {
		// Empties the map in place, then calls updatePelletsState and presses a key. The assertion
		// below shows the game then enters the completion pause.
		level.getLevel().getPellets().clear();
		level.getLevel().updatePelletsState();
		app.key(KeyEvent.KEYCODE_DPAD_LEFT);
		assertEquals(PAUSED, GameState.getInstance().getState());
	}

	private static List<GhostAi> alive(GhostGroup ghosts) {
		return alive(ghosts, true);
	}

	private static List<GhostAi> alive(GhostGroup ghosts, boolean alive) {
		List<GhostAi> out = new ArrayList<>();
		// getGhosts gives plain objects, hence the casts; in these tests a ghost counts as out
		// while isAlive is true.
		for (Object ghost : ghosts.getGhosts())
			if (((GhostAi) ghost).getMover().isAlive() == alive)
				out.add((GhostAi) ghost);
		return out;
	}

	/** The loaded street cells, checked against the level's own LevelData layout. */
	private static Set<String> streets(LevelMap map, int number) throws Exception {
		// Looks the getter up by name, so LevelData's getLevel<N>TileTypes must stay public and
		// keep that naming pattern.
		int[][] ids = (int[][]) LevelData.class.getMethod("getLevel" + number + "TileTypes").invoke(null);
		Set<String> expected = new TreeSet<>();
		Set<String> loaded = new TreeSet<>();
		// Array row y is grid row 17 − y, and tile id 0 marks street, so both sets use the same
		// "x,y" keys; array row 0, for example, is grid row 17.
		for (int y = 0; y < 18; y++)
			for (int x = 0; x < 32; x++) {
				if (ids[y][x] == 0)
					expected.add(x + "," + (17 - y));
				if (map.getTileAt(new Vec2(x, 17 - y)).getType() == TileType.Street)
					loaded.add(x + "," + (17 - y));
			}
		assertEquals(expected, loaded);
		return loaded;
	}
}
