/*
 * Wraps a Future from the thread pool. a() checks completion without blocking. b() blocks for the
 * result, rethrows a task's failure cause as h, and returns null if the waiting thread is
 * interrupted.
 */
package com.badlogic.gdx.utils.a;

import com.badlogic.gdx.utils.h;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class d {
	private final Future a;

	d(Future future) {
		this.a = future;
	}

	public boolean a() {
		return this.a.isDone();
	}

	public Object b() {
		Object result = null;
		try {
			result = this.a.get();
		} catch (InterruptedException ex) {
		} catch (ExecutionException e) {
			throw new h(e.getCause());
		}
		return result;
	}
}
