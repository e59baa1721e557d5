// Stand-in for the AsyncExecutor's ThreadFactory (shortened name b), written for this project; see README.
package com.badlogic.gdx.utils.a;

import java.util.concurrent.ThreadFactory;

class b implements ThreadFactory {
	b(a executor) {
	}

	@Override
	public Thread newThread(Runnable runnable) {
		// The name is fixed and the executor is ignored; libGDX names threads after the name its
		// executor was built with.
		Thread thread = new Thread(runnable, "AsyncExecutor-Thread");
		thread.setDaemon(true);
		return thread;
	}
}
