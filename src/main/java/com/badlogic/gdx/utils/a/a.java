/*
 * Runs tasks on a fixed-size thread pool whose threads come from factory b. a(e) wraps each task
 * in c and returns the pool's Future inside a d. c() shuts the pool down and blocks until the
 * tasks already queued have finished.
 */
package com.badlogic.gdx.utils.a;

import com.badlogic.gdx.utils.h;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class a implements com.badlogic.gdx.utils.e {
	private final ExecutorService a;

	public a(int size) {
		this.a = Executors.newFixedThreadPool(size, new b(this));
	}

	public d a(e task) {
		// Once c() has run, every further submission fails with h instead of being queued.
		if (this.a.isShutdown())
			throw new h(
					"Cannot run tasks on an executor that has been shutdown (disposed)");
		return new d(this.a.submit(new c(this, task)));
	}

	@Override
	public void c() {
		this.a.shutdown();
		try {
			this.a.awaitTermination(Long.MAX_VALUE, TimeUnit.SECONDS);
		} catch (InterruptedException e) {
			throw new h("Couldn't shutdown loading thread", e);
		}
	}
}
