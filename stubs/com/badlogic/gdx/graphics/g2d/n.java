// Stand-in for libGDX's SpriteCache (shortened name n), written for this project; see README.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.math.Matrix4;

import java.util.ArrayList;
import java.util.List;

/** Keeps count of the cached images per cache id; draws nothing, checks call order as libGDX does. */
public class n implements com.badlogic.gdx.utils.e {
	private final int size;
	private final Matrix4 projection = new Matrix4();
	private final List<Integer> caches = new ArrayList<>();
	private int total;
	private Integer current;
	private boolean drawing;

	/** A cache for up to size images. */
	public n(int size, boolean useIndices) {
		// useIndices is ignored and any size is accepted, while libGDX rejects more than 8191
		// sprites when indices are used.
		this.size = size;
	}

	/** Sets the projection matrix (copied). */
	public void a(Matrix4 projection) {
		this.projection.set(projection);
	}

	/** Begins a new cache. */
	public void a() {
		// Only new caches are begun here; libGDX also has beginCache(int) to refill an existing
		// one.
		if (drawing)
			throw new IllegalStateException("end must be called before beginCache");
		if (current != null)
			throw new IllegalStateException("endCache must be called before begin.");
		current = 0;
	}

	/** Adds the region at x, y to the cache being built. */
	public void a(v region, float x, float y) {
		if (current == null)
			throw new IllegalStateException("beginCache must be called before add.");
		if (total == size)
			throw new IllegalStateException("SpriteCache is full: " + size);
		total++;
		current++;
	}

	/** Ends the cache being built and returns its id. */
	public int b() {
		if (current == null)
			throw new IllegalStateException("beginCache must be called before endCache.");
		caches.add(current);
		current = null;
		return caches.size() - 1;
	}

	/** Clears all caches. */
	public void d() {
		caches.clear();
		total = 0;
		current = null;
	}

	/** Begin drawing. */
	public void e() {
		if (drawing)
			throw new IllegalStateException("end must be called before begin.");
		if (current != null)
			throw new IllegalStateException("endCache must be called before begin");
		drawing = true;
	}

	/** Draws the cache with that id. */
	public void a(int cacheId) {
		if (!drawing)
			throw new IllegalStateException("SpriteCache.begin must be called before draw.");
		caches.get(cacheId);
	}

	/** End drawing. */
	public void f() {
		if (!drawing)
			throw new IllegalStateException("begin must be called before end.");
		drawing = false;
	}

	/** Dispose. */
	@Override
	public void c() {
		// Clearing leaves the cache usable, while libGDX's dispose frees its mesh and shader.
		d();
	}
}
