// Stand-in for libGDX's Music, written for this project; see README.
package com.badlogic.gdx.audio;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.e;

/** Keeps the state real music would have; produces no audio. */
public class Music implements e {
	private boolean playing;
	private boolean looping;
	private boolean disposed;
	private float volume = 1.0F;

	/** Reads the whole file; a missing file throws h. */
	public Music(FileHandle file) {
		Sound.readAll(file);
	}

	/** Play. */
	public void a() {
		if (!disposed)
			playing = true;
	}

	/** Pause. */
	public void b() {
		playing = false;
	}

	/** Stop. */
	public void d() {
		// Same as pause here, as no position is kept; libGDX's stop also rewinds to the start.
		playing = false;
	}

	/** Set the volume. */
	public void a(float volume) {
		this.volume = volume;
	}

	public void setLooping(boolean looping) {
		this.looping = looping;
	}

	/** Dispose. */
	@Override
	public void c() {
		playing = false;
		disposed = true;
	}

	public boolean isPlaying() {
		return playing;
	}

	public boolean isLooping() {
		return looping;
	}

	public float getVolume() {
		return volume;
	}

	public boolean isDisposed() {
		return disposed;
	}
}
