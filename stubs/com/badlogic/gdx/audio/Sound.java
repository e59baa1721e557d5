// Stand-in for libGDX's Sound, written for this project; see README.
package com.badlogic.gdx.audio;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.e;
import com.badlogic.gdx.utils.h;

import java.io.IOException;
import java.io.InputStream;

/** Keeps the state a real sound would have; produces no audio. */
public class Sound implements e {
	private long lastId;
	private float lastVolume;
	private boolean disposed;

	/** Reads the whole file; a missing file throws h. */
	public Sound(FileHandle file) {
		readAll(file);
	}

	static void readAll(FileHandle file) {
		try (InputStream in = file.read()) {
			in.readAllBytes();
		} catch (IOException e) {
			throw new h("Error reading file: " + file.path(), e);
		}
	}

	/** Play; returns the id of this play, -1 once disposed. */
	public long a(float volume) {
		if (disposed)
			return -1;
		lastVolume = volume;
		return ++lastId;
	}

	/** Stop. */
	public void a() {
	}

	/** Dispose. */
	@Override
	public void c() {
		disposed = true;
	}

	/** The volume of the last play. */
	public float getLastVolume() {
		return lastVolume;
	}
}
