// Stand-in for libGDX's GLTexture (shortened name s), the texture base type, written for this project; see README.
package com.badlogic.gdx.graphics;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class s implements com.badlogic.gdx.utils.e {
	private static final AtomicInteger NEXT_HANDLE = new AtomicInteger(1);

	/**
	 * Handles are numbered from 1 by a shared counter instead of coming from glGenTextures.
	 */
	private int handle = NEXT_HANDLE.getAndIncrement();

	public abstract int getWidth();

	public abstract int getHeight();

	/** A nonzero id until the texture is disposed, then 0. */
	public int getTextureObjectHandle() {
		return handle;
	}

	/** Dispose. */
	@Override
	public void c() {
		handle = 0;
	}
}
