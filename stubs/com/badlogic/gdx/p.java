// Stand-in for libGDX's InputMultiplexer (shortened name p), written for this project; see README.
package com.badlogic.gdx;

import java.util.ArrayList;
import java.util.List;

/** Hands each event to its processors in order until one returns true. */
public class p implements q {
	private final List<q> processors = new ArrayList<>();

	public p(q... processors) {
		for (q processor : processors)
			this.processors.add(processor);
	}

	/** Add. */
	public void a(q processor) {
		// A null processor is added here without a check, unlike libGDX, where adding null throws
		// NullPointerException at once.
		processors.add(processor);
	}

	/** Remove. */
	public void b(q processor) {
		// Matches by equals, where libGDX removes by identity.
		processors.remove(processor);
	}

	// A copy, so a processor may add or remove processors while handling the event.
	private q[] snapshot() {
		return processors.toArray(new q[0]);
	}

	@Override
	public boolean a(int keycode) {
		for (q processor : snapshot())
			if (processor.a(keycode))
				return true;
		return false;
	}

	@Override
	public boolean b(int keycode) {
		for (q processor : snapshot())
			if (processor.b(keycode))
				return true;
		return false;
	}

	@Override
	public boolean a(char character) {
		for (q processor : snapshot())
			if (processor.a(character))
				return true;
		return false;
	}

	@Override
	public boolean a(int screenX, int screenY, int pointer, int button) {
		for (q processor : snapshot())
			if (processor.a(screenX, screenY, pointer, button))
				return true;
		return false;
	}

	@Override
	public boolean b(int screenX, int screenY, int pointer, int button) {
		for (q processor : snapshot())
			if (processor.b(screenX, screenY, pointer, button))
				return true;
		return false;
	}

	@Override
	public boolean a(int screenX, int screenY, int pointer) {
		for (q processor : snapshot())
			if (processor.a(screenX, screenY, pointer))
				return true;
		return false;
	}

	@Override
	public boolean a(int screenX, int screenY) {
		for (q processor : snapshot())
			if (processor.a(screenX, screenY))
				return true;
		return false;
	}

	@Override
	public boolean c(int amount) {
		for (q processor : snapshot())
			if (processor.c(amount))
				return true;
		return false;
	}
}
