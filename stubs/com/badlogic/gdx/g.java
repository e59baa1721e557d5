// Stand-in for libGDX's Game (shortened name g), written for this project; see README.
package com.badlogic.gdx;

public abstract class g implements ApplicationListener {
	private u screen;

	/** Sets the screen: the old one is hidden, the new one shown and sized. */
	public void a(u screen) {
		if (this.screen != null)
			this.screen.d();
		this.screen = screen;
		if (screen != null) {
			screen.a();
			screen.a(h.b.a(), h.b.b());
		}
	}

	public u getScreen() {
		return screen;
	}

	@Override
	public void render() {
		if (screen != null)
			screen.a(h.b.getDeltaTime());
	}

	@Override
	public void a(int width, int height) {
		if (screen != null)
			screen.a(width, height);
	}

	@Override
	public void b() {
		if (screen != null)
			screen.b();
	}

	@Override
	public void c() {
		if (screen != null)
			screen.c();
	}

	@Override
	public void dispose() {
		if (screen != null)
			screen.d();
	}
}
