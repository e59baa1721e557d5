// Stand-in for libGDX's Stage (shortened name j), written for this project; see README.
package com.badlogic.gdx.f.a;

import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.math.ag;
import com.badlogic.gdx.utils.c.c;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds actors in a world seen through a viewport. A touch is unprojected by the viewport and goes
 * to the topmost visible actor under it; the actor that takes it keeps it until it goes up.
 */
public class j implements com.badlogic.gdx.q, com.badlogic.gdx.utils.e {
	private final c viewport;
	private final m batch = new m();
	private final List<b_2> actors = new ArrayList<>();
	private final Map<Integer, b_2> touchFocus = new HashMap<>();

	public j(c viewport) {
		this.viewport = viewport;
		viewport.a(com.badlogic.gdx.h.b.a(), com.badlogic.gdx.h.b.b(), true);
	}

	/** Adds an actor on top of the others. */
	public void b(b_2 actor) {
		actors.remove(actor);
		actors.add(actor);
	}

	/** Draws every visible actor, in the order they were added. */
	public void a() {
		com.badlogic.gdx.graphics.a camera = viewport.a();
		camera.a();
		batch.a(camera.f);
		batch.a();
		try {
			for (b_2 actor : new ArrayList<>(actors))
				if (actor.isVisible())
					actor.a(batch, 1f);
		} finally {
			batch.b();
		}
	}

	/** Act: the stand-in's actors have no actions, so nothing happens. */
	public void b() {
	}

	public c g() {
		return viewport;
	}

	public List<b_2> getActors() {
		return Collections.unmodifiableList(actors);
	}

	/** Dispose: removes all actors and touches. */
	@Override
	public void c() {
		actors.clear();
		touchFocus.clear();
		batch.c();
	}

	private ag toStage(int screenX, int screenY) {
		return viewport.a(new ag(screenX, screenY));
	}

	private boolean insideViewport(int screenX, int screenY) {
		int y = com.badlogic.gdx.h.b.b() - 1 - screenY;
		return screenX >= viewport.d() && screenX < viewport.d() + viewport.f()
				&& y >= viewport.e() && y < viewport.e() + viewport.g();
	}

	@Override
	public boolean a(int screenX, int screenY, int pointer, int button) {
		if (!insideViewport(screenX, screenY))
			return false;
		ag point = toStage(screenX, screenY);
		for (int i = actors.size() - 1; i >= 0; i--) {
			b_2 actor = actors.get(i);
			float x = point.d - actor.getX();
			float y = point.e - actor.getY();
			if (!actor.isVisible() || !actor.hit(x, y))
				continue;
			if (!actor.touchDown(x, y, pointer))
				return false;
			// One actor per pointer holds focus and the button is ignored; libGDX keeps a focus
			// for each listener that handled the touch.
			touchFocus.put(pointer, actor);
			return true;
		}
		return false;
	}

	@Override
	public boolean a(int screenX, int screenY, int pointer) {
		b_2 actor = touchFocus.get(pointer);
		if (actor == null)
			return false;
		ag point = toStage(screenX, screenY);
		actor.touchDragged(point.d - actor.getX(), point.e - actor.getY(), pointer);
		return true;
	}

	@Override
	public boolean b(int screenX, int screenY, int pointer, int button) {
		b_2 actor = touchFocus.remove(pointer);
		if (actor == null)
			return false;
		ag point = toStage(screenX, screenY);
		actor.touchUp(point.d - actor.getX(), point.e - actor.getY(), pointer);
		return true;
	}

	@Override
	public boolean a(int keycode) {
		// Keys, typed characters, mouse moves and scrolls never reach an actor here, while libGDX
		// passes them to the keyboard-focused, scroll-focused or hovered actor.
		return false;
	}

	@Override
	public boolean b(int keycode) {
		return false;
	}

	@Override
	public boolean a(char character) {
		return false;
	}

	@Override
	public boolean a(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean c(int amount) {
		return false;
	}
}
