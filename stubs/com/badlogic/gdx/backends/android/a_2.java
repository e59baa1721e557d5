// Stand-in for libGDX's AndroidApplication (shortened name a_2), written for this project; see README.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.h;
import com.badlogic.gdx.q;
import com.badlogic.gdx.t;

import java.util.HashSet;
import java.util.Set;

/**
 * Runs the listener in a full-screen view: create and resize once the view has its size, then a
 * frame about every 16 ms on the main thread, timed by SystemClock.uptimeMillis.
 */
public class a_2 extends Activity {
	private static final long FRAME_MILLIS = 16;

	private ApplicationListener listener;
	private d config;
	private View view;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable frame = this::frame;
	private boolean running;
	private boolean created;
	private int width;
	private int height;
	private long lastFrameTime;
	private float deltaTime;
	private long fpsStart;
	private int frames;
	private int fps;
	private q processor;
	private boolean catchBack;
	private final Set<Integer> heldKeys = new HashSet<>();

	/** Initialize: shows the view and sets the globals. */
	public void a(ApplicationListener listener, d config) {
		this.listener = listener;
		this.config = config;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (config.l)
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		view = new View(this);
		view.setOnTouchListener((v, event) -> touch(event));
		setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		hideSystemBars();

		AndroidGraphics graphics = new AndroidGraphics();
		h.a = new AndroidApplication();
		h.b = graphics;
		h.d = new AndroidInput();
		h.g = new NoGL();
		Gdx.graphics = graphics;
		Gdx.audio = new AndroidAudio();
		Gdx.files = new AndroidFiles();
	}

	public ApplicationListener getApplicationListener() {
		return listener;
	}

	/**
	 * Frames run on the main thread through a Handler. In libGDX they run on a GL render thread,
	 * so here render never overlaps input or lifecycle callbacks.
	 */
	private void frame() {
		if (!running)
			return;
		long now = SystemClock.uptimeMillis();
		int w = view.getWidth();
		int hgt = view.getHeight();
		if (!created) {
			if (w == 0 || hgt == 0) {
				handler.postDelayed(frame, FRAME_MILLIS);
				return;
			}
			width = w;
			height = hgt;
			created = true;
			lastFrameTime = now;
			fpsStart = now;
			listener.a();
			listener.a(w, hgt);
		} else if (w != width || hgt != height) {
			width = w;
			height = hgt;
			listener.a(w, hgt);
		}
		deltaTime = (now - lastFrameTime) / 1000.0F;
		lastFrameTime = now;
		frames++;
		if (now - fpsStart >= 1000) {
			fps = frames;
			frames = 0;
			fpsStart = now;
		}
		listener.render();
		if (running)
			handler.postDelayed(frame, FRAME_MILLIS);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (listener == null)
			return;
		hideSystemBars();
		if (created) {
			lastFrameTime = SystemClock.uptimeMillis();
			listener.c();
		}
		running = true;
		handler.removeCallbacks(frame);
		handler.post(frame);
	}

	@Override
	protected void onPause() {
		running = false;
		handler.removeCallbacks(frame);
		heldKeys.clear();
		if (created)
			listener.b();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		running = false;
		handler.removeCallbacks(frame);
		if (created) {
			created = false;
			listener.dispose();
		}
		super.onDestroy();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus)
			hideSystemBars();
	}

	@SuppressWarnings("deprecation")
	private void hideSystemBars() {
		if (config == null || !config.t || view == null)
			return;
		view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	}

	/**
	 * Touches reach the processor at once, inside the view's listener; libGDX queues them and
	 * hands them over at the start of the next frame.
	 */
	private boolean touch(MotionEvent event) {
		q target = processor;
		if (target == null)
			return true;
		int index = event.getActionIndex();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			target.a((int) event.getX(index), (int) event.getY(index), event.getPointerId(index), 0);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_CANCEL:
			target.b((int) event.getX(index), (int) event.getY(index), event.getPointerId(index), 0);
			break;
		case MotionEvent.ACTION_MOVE:
			for (int i = 0; i < event.getPointerCount(); i++)
				target.a((int) event.getX(i), (int) event.getY(i), event.getPointerId(i));
			break;
		default:
			break;
		}
		return true;
	}

	/** Keys go to the processor and the held set; the back key reaches the Activity unless caught. */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		int key = keyCode(event.getKeyCode());
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			heldKeys.add(key);
			if (processor != null)
				processor.a(key);
		} else if (event.getAction() == KeyEvent.ACTION_UP) {
			heldKeys.remove(key);
			if (processor != null)
				processor.b(key);
		}
		if (key == KeyEvent.KEYCODE_BACK && catchBack)
			return true;
		return super.dispatchKeyEvent(event);
	}

	/** Android's key codes, except ESCAPE and F1..F12, which the engine numbers differently. */
	private static int keyCode(int androidCode) {
		if (androidCode == KeyEvent.KEYCODE_ESCAPE)
			return 131;
		if (androidCode >= KeyEvent.KEYCODE_F1 && androidCode <= KeyEvent.KEYCODE_F12)
			return androidCode - KeyEvent.KEYCODE_F1 + 244;
		return androidCode;
	}

	private class AndroidApplication implements Application {
		@Override
		public t a(String name) {
			return new AndroidPreferences(getSharedPreferences(name, Context.MODE_PRIVATE));
		}
	}

	private static class AndroidPreferences implements t {
		private final SharedPreferences preferences;
		private SharedPreferences.Editor editor;

		AndroidPreferences(SharedPreferences preferences) {
			this.preferences = preferences;
		}

		@Override
		public float b(String key, float defaultValue) {
			return preferences.getFloat(key, defaultValue);
		}

		@Override
		public t a(String key, float value) {
			if (editor == null)
				editor = preferences.edit();
			editor.putFloat(key, value);
			return this;
		}

		@Override
		public void a() {
			if (editor != null) {
				editor.commit();
				editor = null;
			}
		}
	}

	private class AndroidGraphics implements Graphics {
		@Override
		public int a() {
			return width;
		}

		@Override
		public int b() {
			return height;
		}

		@Override
		public float getDeltaTime() {
			return deltaTime;
		}

		@Override
		public int getFramesPerSecond() {
			return fps;
		}
	}

	private class AndroidInput implements Input {
		@Override
		public void a(q processor) {
			a_2.this.processor = processor;
		}

		@Override
		public q getInputProcessor() {
			return processor;
		}

		@Override
		public void a(boolean catchBack) {
			a_2.this.catchBack = catchBack;
		}

		@Override
		public boolean c(int key) {
			return heldKeys.contains(key);
		}

		@Override
		@SuppressWarnings("deprecation")
		public void d(int milliseconds) {
			Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			if (vibrator == null)
				return;
			if (Build.VERSION.SDK_INT >= 26)
				vibrator.vibrate(VibrationEffect.createOneShot(milliseconds,
						VibrationEffect.DEFAULT_AMPLITUDE));
			else
				vibrator.vibrate(milliseconds);
		}
	}

	private static class AndroidAudio implements Audio {
		@Override
		public Sound newSound(FileHandle file) {
			return new Sound(file);
		}

		@Override
		public Music newMusic(FileHandle file) {
			return new Music(file);
		}
	}

	private class AndroidFiles implements Files {
		@Override
		public FileHandle b(String path) {
			return new FileHandle(getAssets(), path);
		}
	}

	/**
	 * Clearing does nothing here: there is no GL surface, so nothing is drawn.
	 */
	private static class NoGL implements GL20 {
		@Override
		public void glClearColor(float red, float green, float blue, float alpha) {
		}

		@Override
		public void glClear(int mask) {
		}
	}
}
