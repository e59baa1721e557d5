/*
 * Drives the main menu through AppDriver. Each test gets a newly started app, taps actors taken
 * from the screen's fields by name, and checks which screen shows, which input processor is set
 * and whether the startup music plays. The package-visible tapBeside checks that taps just outside
 * an actor change nothing.
 */
package de.telbevex.pacgardenlite;

import static de.telbevex.pacgardenlite.AppDriver.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.u;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import de.telbevex.pacgardenlite.controller.LevelController;
import de.telbevex.pacgardenlite.core.GameState;
import de.telbevex.pacgardenlite.core.SoundManager;
import de.telbevex.pacgardenlite.core.StartPositions;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class MenuTest {
	/**
	 * JUnit creates a new test instance for each test method, so every test starts its own app
	 * here.
	 */
	private AppDriver app = AppDriver.start();

	private Music music() {
		return get(SoundManager.getInstance(), "startupMusic");
	}

	private b_2 button(String name) {
		return get(app.screen(), name);
	}

	/** The screen of the given type is shown and its stage takes the input. */
	private void shows(Class<?> type) {
		assertSame(type, app.screen().getClass());
		// The screen's own stage must be the active processor, not merely the screen that is
		// shown.
		assertSame(get(app.screen(), "stage"), app.processor());
	}

	@Test
	public void playShowsTheLoadingScreenThenStartsLevelOne() {
		// One tap does not switch screens at once: MenuScreen stays with transitioning set and the
		// music still playing until frames run.
		app.tap(button("playButton"));
		assertTrue(app.screen() instanceof MenuScreen);
		assertTrue(get(app.screen(), "transitioning"));
		assertTrue(music().isPlaying());

		app.frames(5);
		GameScreen game = (GameScreen) app.screen();
		// After five frames GameScreen shows and the menu music has stopped.
		assertFalse(music().isPlaying());
		// GameState counts levels in "lives"; level 1's map starts the player in the cage's centre
		assertEquals(1, GameState.getInstance().getLevelNumber());
		LevelController level = get(game, "level");
		assertEquals(0, StartPositions.cageCenter.compare(level.getLevel().getStartPosition()));
		// In the game, the screen's input multiplexer receives input instead of a stage.
		assertSame(get(game, "inputMultiplexer"), app.processor());
	}

	@Test
	public void optionsButtonOpensTheOptionsScreen() {
		app.tap(button("optionsButton"));
		shows(OptionsScreen.class);
	}

	@Test
	public void helpOpensAndItsBackButtonAndKeysReturnToTheMenu() {
		app.tap(button("helpButton"));
		shows(GameScreen2.class);
		// Taps beside the back actor must leave the help screen open.
		tapBeside(app, button("backButton"));
		shows(GameScreen2.class);
		app.tap(button("backButton"));
		shows(MenuScreen.class);

		for (int key : new int[] { KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_ESCAPE }) {
			// BACK and ESCAPE both return from help to the menu without finishing the activity,
			// and the music keeps playing.
			app.tap(button("helpButton")).key(key);
			shows(MenuScreen.class);
			assertTrue(music().isPlaying());
			assertFalse(app.activity.isFinishing());
		}
	}

	@Test
	public void backKeyOnTheMenuReleasesTheMusicAndClosesTheApp() {
		Music music = music();
		// BACK on the menu disposes the music and finishes the activity.
		app.key(KeyEvent.KEYCODE_BACK);
		assertTrue(music.isDisposed());
		assertTrue(app.activity.isFinishing());
	}

	@Test
	public void tapsBesideTheButtonsChangeNothing() {
		u menu = app.screen();
		Object stage = get(menu, "stage");
		for (b_2 b : new b_2[] { button("playButton"), button("newGameButton"), button("optionsButton"),
				button("helpButton") })
			tapBeside(app, b);
		assertSame(menu, app.screen());
		assertSame(stage, app.processor());
		// transitioning still false shows that none of the taps started the move to play.
		assertFalse(get(app.screen(), "transitioning"));
		assertTrue(music().isPlaying());
	}

	/** Taps just left, right, below and above the actor (the menu's buttons stand 5 apart), then runs frames. */
	static void tapBeside(AppDriver app, b_2 b) {
		// For an actor at (360, 330) sized 560x85, the taps land at (357, 372.5), (923, 372.5),
		// (640, 328) and (640, 417).
		float midX = b.getX() + b.getWidth() / 2, midY = b.getY() + b.getHeight() / 2;
		app.tap(b.getX() - 3, midY).tap(b.getX() + b.getWidth() + 3, midY)
				.tap(midX, b.getY() - 2).tap(midX, b.getY() + b.getHeight() + 2).frames(5);
	}
}
