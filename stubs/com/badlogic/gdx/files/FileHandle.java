// Stand-in for libGDX's FileHandle, written for this project; see README.
package com.badlogic.gdx.files;

import android.content.res.AssetManager;

import com.badlogic.gdx.utils.h;

import java.io.IOException;
import java.io.InputStream;

/** An internal file: an Android asset. */
public class FileHandle {
	/**
	 * Covers only Android assets; libGDX's FileHandle also handles its other file types.
	 */
	private final AssetManager assets;
	private final String path;

	public FileHandle(AssetManager assets, String path) {
		this.assets = assets;
		this.path = path;
	}

	public String path() {
		return path;
	}

	public InputStream read() {
		try {
			return assets.open(path);
		} catch (IOException e) {
			throw new h("Error reading file: " + path, e);
		}
	}

	public boolean exists() {
		try {
			assets.open(path).close();
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	@Override
	public String toString() {
		return path;
	}
}
