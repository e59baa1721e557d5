/*
 * Opens the full version screen from the main menu of a fresh app and checks what it shows, where
 * Get It Now leads and how back returns to the menu. Each test builds a new AppDriver in the field
 * initialiser, so the game's singletons are reset before every test method. open repeats its
 * layout checks every time it is called.
 */
package de.telbevex.pacgardenlite;

import static de.telbevex.pacgardenlite.AppDriver.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.badlogic.gdx.f.a.a.g;
import com.badlogic.gdx.f.a.a.t;
import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.f.a.j;
import com.badlogic.gdx.graphics.Texture;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import de.telbevex.pacgardenlite.core.GameTextures;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class FullVersionTest {
	private final AppDriver app = AppDriver.start();

	/** Taps the menu's Full Version button; the screen shows with its text and both buttons. */
	private FullVersionScreen open() {
		// The menu actor stored under newGameButton is the one that leads to this screen.
		app.tap(AppDriver.<b_2>get(app.screen(), "newGameButton"));
		FullVersionScreen screen = (FullVersionScreen) app.screen();
		j stage = get(screen, "stage");
		assertSame(stage, app.processor());
		t text = get(screen, "textTable");
		// The stage must hold exactly these actors in this order: the text table, then back, then
		// Get It Now.
		assertEquals(Arrays.<Object>asList(text, get(screen, "backButton"), get(screen, "getItNowButton")),
				stage.getActors());
		for (b_2 actor : stage.getActors())
			assertTrue(actor.isVisible());
		assertTrue(((g) text.getChildren().get(0)).getText().toString().contains("Full Version"));
		return screen;
	}

	@Test
	public void getItNowOpensTheFullVersionsStorePage() {
		FullVersionScreen screen = open();
		MenuTest.tapBeside(app, get(screen, "backButton"));
		MenuTest.tapBeside(app, get(screen, "getItNowButton"));
		// Taps beside either button must neither start an activity nor change the screen.
		assertNull(shadowOf(app.activity).getNextStartedActivity());
		assertSame(screen, app.screen());

		app.tap(AppDriver.<b_2>get(screen, "getItNowButton"));
		Intent intent = shadowOf(app.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=de.telbevex.pacgarden", intent.getDataString());
		// Opening the store leaves the game on this screen.
		assertSame(screen, app.screen());
	}

	@Test
	public void backButtonAndKeysReturnToTheMenuAndReleaseTheTextures() {
		GameTextures textures = GameTextures.getInstance();
		FullVersionScreen screen = open();
		Texture background = textures.getFullVersionBackground(), getItNow = textures.getGetItNowButton();
		app.tap(AppDriver.<b_2>get(screen, "backButton"));
		assertTrue(app.screen() instanceof MenuScreen);
		assertSame(get(app.screen(), "stage"), app.processor());
		// Both textures were read before the tap, and their zero handles now show that leaving the
		// screen released them.
		assertEquals(0, background.getTextureObjectHandle());
		assertEquals(0, getItNow.getTextureObjectHandle());

		// The Android back key and Escape must both return to the menu. isFinishing stays false,
		// so neither key closes the activity.
		for (int key : new int[] { KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_ESCAPE }) {
			open();
			app.key(key);
			assertTrue(app.screen() instanceof MenuScreen);
			assertSame(get(app.screen(), "stage"), app.processor());
			assertFalse(app.activity.isFinishing());
		}
	}
}
