/*
 * Gives the Robolectric tests one object for starting AndroidLauncher and feeding it time and
 * input. start resets the game's singletons, and restart then builds the activity through full
 * setup and runs five frames. Every input helper ends with at least one frame, so the game has
 * handled the input before the test asserts. get and set reach private fields by name, walking up
 * the class chain, and turn reflection errors into test failures.
 */
package de.telbevex.pacgardenlite;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.q;
import com.badlogic.gdx.u;

import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import de.telbevex.pacgardenlite.core.GameState;
import de.telbevex.pacgardenlite.core.GameTextures;
import de.telbevex.pacgardenlite.core.SoundManager;
import de.telbevex.pacgardenlite.items.ItemFactory;
import de.telbevex.pacgardenlite.level.SpriteFactory;
import de.telbevex.pacgardenlite.level.TileFactory;

/**
 * Starts AndroidLauncher under Robolectric as a user would and drives it: frames on the main
 * looper's clock, taps and swipes on its view, keys on the activity. The screen is 1280x720
 * (see the tests' qualifiers), so world points and view pixels differ only in the y flip.
 */
public class AppDriver {
	public final ActivityController<AndroidLauncher> controller;
	public final AndroidLauncher activity;

	private AppDriver(ActivityController<AndroidLauncher> controller) {
		this.controller = controller;
		this.activity = controller.get();
	}

	/** A fresh process: the game's singletons are dropped, then the app starts and runs a few frames. */
	public static AppDriver start() {
		// Each of these classes keeps its instance in a static field named instance. Nulling it
		// makes the next getInstance build a new one, so state from an earlier test does not carry
		// over.
		for (Class<?> type : new Class<?>[] { GameState.class, SoundManager.class, GameTextures.class,
				ItemFactory.class, TileFactory.class, SpriteFactory.class })
			set(type, null, "instance", null);
		return restart();
	}

	/** Starts the app again in the same process. */
	public static AppDriver restart() {
		// setup() takes the activity through create, start, postCreate, resume and visible, and
		// the five frames then let the first screen appear.
		AppDriver driver = new AppDriver(Robolectric.buildActivity(AndroidLauncher.class).setup());
		driver.frames(5);
		return driver;
	}

	public AppDriver frames(int count) {
		// Advances the paused main looper's clock by 16 ms per frame, running whatever was posted
		// for that time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16L * count));
		return this;
	}

	public AppDriver seconds(float seconds) {
		// Rounds to whole 16 ms frames: 3.3 s gives 206.25, so 206 frames, or 3.296 s.
		return frames(Math.round(seconds * 1000 / 16));
	}

	public PacGardenGame game() {
		return (PacGardenGame) activity.getApplicationListener();
	}

	public u screen() {
		return game().getScreen();
	}

	public q processor() {
		return com.badlogic.gdx.h.d.getInputProcessor();
	}

	public View view() {
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** Touch down and up at a point of the 1280x720 world (y up). */
	public AppDriver tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		return frames(1);
	}

	/** Taps the middle of an actor. */
	public AppDriver tap(b_2 actor) {
		// Adds half the width and height to getX and getY to aim at the actor's middle.
		return tap(actor.getX() + actor.getWidth() / 2, actor.getY() + actor.getHeight() / 2);
	}

	/** Touch down at one world point, drag to and lift at another. */
	public AppDriver swipe(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		// Sends a single move event straight to the end point, so the game sees the whole drag in
		// one step.
		touch(MotionEvent.ACTION_MOVE, x2, y2);
		touch(MotionEvent.ACTION_UP, x2, y2);
		return frames(1);
	}

	public void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// View y grows downward, so world y is flipped: world (1140, 500) becomes view (1140,
		// 220). Down time and event time are the same instant.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, 720 - y, 0);
		view().dispatchTouchEvent(event);
		// Returns the event to MotionEvent's pool after dispatch, so nothing may keep a reference
		// to it.
		event.recycle();
	}

	/** Presses an Android key for one frame. */
	public AppDriver key(int code) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		// The frame between down and up lets the game see the key held, rather than a press and
		// release within the same frame.
		frames(1);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		return frames(1);
	}

	@SuppressWarnings("unchecked")
	public static <T> T get(Object owner, String name) {
		try {
			// A Class owner means a static field, read with a null receiver; any other object is
			// searched from its own class upward.
			Field field = field(owner instanceof Class ? (Class<?>) owner : owner.getClass(), name);
			return (T) field.get(owner instanceof Class ? null : owner);
		} catch (ReflectiveOperationException e) {
			// A missing field or a failed access becomes an AssertionError, so the test fails at
			// this call rather than later.
			throw new AssertionError(e);
		}
	}

	public static void set(Object owner, Object unused, String name, Object value) {
		try {
			Field field = field(owner instanceof Class ? (Class<?>) owner : owner.getClass(), name);
			field.set(owner instanceof Class ? null : owner, value);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	private static Field field(Class<?> type, String name) throws NoSuchFieldException {
		// Walks from the given class up to Object, so a private field declared in a superclass is
		// found too. If a subclass declares the same name, its field wins.
		for (Class<?> c = type; c != null; c = c.getSuperclass()) {
			try {
				Field field = c.getDeclaredField(name);
				field.setAccessible(true);
				return field;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(name);
	}
}
