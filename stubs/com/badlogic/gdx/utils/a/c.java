// Stand-in for the AsyncExecutor's task Callable (shortened name c), written for this project; see README.
package com.badlogic.gdx.utils.a;

import java.util.concurrent.Callable;

class c implements Callable<Object> {
	private final e task;

	c(a executor, e task) {
		this.task = task;
	}

	@Override
	public Object call() throws Exception {
		return task.a();
	}
}
