/*
 * Drives the app under Robolectric to check the options screen: slider drags must update the
 * percent labels, GameState's volumes and the playing startup music at once; the back button, back
 * key and Escape must each save both volumes to "PMOptions" and return to MenuScreen; and a later
 * start must restore them, defaulting to 1.0, with game sounds scaled by the saved sound volume.
 */
package de.telbevex.pacgardenlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.f.a.a.g;
import com.badlogic.gdx.f.a.a.q;
import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.f.a.j;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import de.telbevex.pacgardenlite.core.GameState;
import de.telbevex.pacgardenlite.core.SoundManager;

/**
 * A fixed 1280 by 720 landscape mdpi screen keeps the touch and label positions below on the same
 * widgets.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class OptionsTest {
	/**
	 * Touch rows, in screen pixels, for the sound and music sliders; their percent labels sit at y
	 * 340 and 200.
	 */
	private static final float SOUND_Y = 360, MUSIC_Y = 220;

	@Test
	public void draggingSetsTheLabelsAndTheMusicVolumeAtOnce() {
		AppDriver app = AppDriver.start();
		openOptions(app);

		// Ends at x 410 + 387 × 0.56 ≈ 626.7, 56 % along the track, so the stepped value is 0.56
		// and the label shows 56 %.
		drag(app, SOUND_Y, 0.2f, 0.56f);
		assertEquals(0.56f, slider(app, "soundSlider").z(), 1e-6f);
		assertEquals("56 %", label(app, 340).getText());

		// 30 steps of 0.01f hold 0.29999998 (as libGDX's slider rounds), which truncates to 29
		drag(app, MUSIC_Y, 0.9f, 0.3f);
		assertEquals("29 %", label(app, 200).getText());
		assertEquals(0.3f, GameState.getInstance().getMusicVolume(), 1e-6f);
		Music music = AppDriver.get(SoundManager.getInstance(), "startupMusic");
		assertEquals(0.3f, music.getVolume(), 1e-6f);
		assertTrue(music.isPlaying());
	}

	@Test
	public void backButtonBackKeyAndEscapeEachSaveBothVolumesAndReturnToTheMenu() {
		AppDriver app = AppDriver.start();
		SharedPreferences prefs = app.activity.getSharedPreferences("PMOptions", Context.MODE_PRIVATE);
		// Pass 0 taps the back button, pass 1 sends the back key, pass 2 Escape; each pass uses
		// other values, so a save left by an earlier pass cannot satisfy the checks.
		for (int way = 0; way < 3; way++) {
			float sound = 0.2f + 0.1f * way, music = 0.7f - 0.1f * way;
			openOptions(app);
			drag(app, SOUND_Y, 0.9f, sound);
			drag(app, MUSIC_Y, 0.1f, music);
			if (way == 0)
				app.tap(AppDriver.<b_2>get(app.screen(), "backButton"));
			else
				app.key(way == 1 ? KeyEvent.KEYCODE_BACK : KeyEvent.KEYCODE_ESCAPE);

			String how = "way " + way;
			assertTrue(how, app.screen() instanceof MenuScreen);
			// The back key must reach the game, not close the activity.
			assertFalse(how, app.activity.isFinishing());
			// The default -1 makes a missing key fail instead of matching.
			assertEquals(how, sound, prefs.getFloat("soundVolume", -1), 1e-6f);
			assertEquals(how, music, prefs.getFloat("musicVolume", -1), 1e-6f);
			assertEquals(how, sound, GameState.getInstance().getSoundVolume(), 1e-6f);
			assertEquals(how, music, GameState.getInstance().getMusicVolume(), 1e-6f);
			Music startup = AppDriver.get(SoundManager.getInstance(), "startupMusic");
			assertTrue(how, startup.isPlaying());
		}
	}

	@Test
	public void theNextStartOpensWithTheSavedVolumesAndFullVolumeWhenNoneWereSaved() {
		AppDriver app = AppDriver.start();
		assertEquals(1.0f, GameState.getInstance().getSoundVolume(), 0f);
		assertEquals(1.0f, GameState.getInstance().getMusicVolume(), 0f);
		openOptions(app);
		assertEquals(1.0f, slider(app, "soundSlider").z(), 0f);
		assertEquals("100 %", label(app, 340).getText());
		drag(app, SOUND_Y, 0.9f, 0.35f);
		drag(app, MUSIC_Y, 0.1f, 0.65f);
		app.tap(AppDriver.<b_2>get(app.screen(), "backButton"));
		// Takes the first activity through pause, stop and destroy, so the next start must get the
		// volumes from what was saved.
		app.controller.pause().stop().destroy();

		app = AppDriver.start();
		Music startup = AppDriver.get(SoundManager.getInstance(), "startupMusic");
		assertTrue(startup.isPlaying());
		assertEquals(0.65f, startup.getVolume(), 1e-6f);
		openOptions(app);
		assertEquals(0.35f, slider(app, "soundSlider").z(), 1e-6f);
		assertEquals(0.65f, slider(app, "musicSlider").z(), 1e-6f);
		assertEquals("35 %", label(app, 340).getText());
		assertEquals("65 %", label(app, 200).getText());
		app.tap(AppDriver.<b_2>get(app.screen(), "backButton"));

		// A game: the first step eats an item (chomp, factor 1), the first ghost to leave closes
		// the castle behind it (factor 0.8).
		app.tap(AppDriver.<b_2>get(app.screen(), "playButton")).frames(10);
		app.key(KeyEvent.KEYCODE_DPAD_RIGHT).seconds(5);
		Sound chomp = AppDriver.get(SoundManager.getInstance(), "chompSound");
		Sound castle = AppDriver.get(SoundManager.getInstance(), "castleCloseSound");
		// Chomp plays at the saved 0.35 times 1; castle close at 0.35 × 0.8 = 0.28.
		assertEquals(0.35f, chomp.getLastVolume(), 1e-6f);
		assertEquals(0.35f * 0.8f, castle.getLastVolume(), 1e-6f);
	}

	private static void openOptions(AppDriver app) {
		app.tap(AppDriver.<b_2>get(app.screen(), "optionsButton"));
		assertTrue(app.screen() instanceof OptionsScreen);
	}

	/** Touches the slider at one value, drags to another and lets go (OptionsScreen: x 410, width 387). */
	private static void drag(AppDriver app, float y, float from, float to) {
		// Down, move and up all happen on the same row, and then one frame runs before the caller
		// checks the result.
		app.touch(MotionEvent.ACTION_DOWN, 410 + 387 * from, y);
		app.touch(MotionEvent.ACTION_MOVE, 410 + 387 * to, y);
		app.touch(MotionEvent.ACTION_UP, 410 + 387 * to, y);
		app.frames(1);
	}

	private static q slider(AppDriver app, String name) {
		return AppDriver.get(app.screen(), name);
	}

	/** The percent label OptionsScreen places at x 810 and this y. */
	private static g label(AppDriver app, float y) {
		j stage = AppDriver.get(app.screen(), "stage");
		// Only the stage's top-level actors are searched, and x and y must match exactly;
		// otherwise the test fails.
		for (b_2 actor : stage.getActors())
			if (actor instanceof g && actor.getX() == 810 && actor.getY() == y)
				return (g) actor;
		throw new AssertionError("no label at y " + y);
	}
}
