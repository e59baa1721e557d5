/*
 * Collects input into one event list. Key codes and pointer calls become InputAction values:
 * directions go to the front of the list and other actions to the end, and drainEvents hands the
 * list over and empties it. The four-argument a stores its point, advances a tap sequence and
 * checks the pause corner. The four-argument b compares its point with the stored one to queue a
 * swipe direction.
 */
package de.telbevex.pacgardenlite.controller;

import com.badlogic.gdx.q;

import de.telbevex.pacgardenlite.model.GhostState;
import de.telbevex.pacgardenlite.model.InputAction;

import java.util.ArrayList;

public class InputHandler implements q {

	/**
	 * Together with lastY, the start point for detectSwipe, stored by the four-argument a; -1
	 * until the first call.
	 */
	private int lastX; // last x
	private int lastY; // last y
	private int menuOffsetY; // y offset of the pause button region
	private int menuOffsetX; // x offset of the pause button region
	private ArrayList events;
	/**
	 * Progress through the tap sequence checked by checkGhostGesture.
	 */
	private GhostState gestureState;

	public InputHandler() {
		lastX = -1;
		lastY = -1;
		menuOffsetY = 0;
		menuOffsetX = 0;
		events = new ArrayList();
		gestureState = GhostState.NotStarted;
	}

	// Called to detect swipes
	private void detectSwipe(int endX, int endY) {
		// From (100,200) to (160,180) deltaX is 60 and deltaY -20, so RIGHT is queued; from
		// (100,200) to (100,170) UP is queued.
		int deltaX = endX - lastX;
		int deltaY = endY - lastY;

		// A drag that moves on either axis gives a direction; the longer axis decides, and on
		// equal lengths the vertical direction wins.
		if (Math.abs(deltaX) > 0 || Math.abs(deltaY) > 0) {
			if (Math.abs(deltaX) > Math.abs(deltaY)) {
				if (deltaX < 0) {
					events.add(0, InputAction.LEFT);
				} else {
					events.add(0, InputAction.RIGHT);
				}
			} else {
				if (deltaY < 0) {
					events.add(0, InputAction.UP);
				} else {
					events.add(0, InputAction.DOWN);
				}
			}
		} else {
			com.badlogic.gdx.h.b.a();
			com.badlogic.gdx.h.b.b();
		}
	}

	// Checks the actual gesture
	private boolean checkGhostGesture(int x, int y) {
		// All three regions lie between tile columns 27.5 and 29.5 of a 32 by 18 grid. The
		// sequence is: first region, second region twice, first region again, then the third
		// region, which appends GODMODE and restarts the sequence.
		boolean success = false;
		float tileWidth = com.badlogic.gdx.h.b.a() / 32;
		float tileHeight = com.badlogic.gdx.h.b.b() / 18;

		if (x > tileWidth * 27.5f && x < tileWidth * 29.5f && y > tileHeight
				* 4.5f && y < tileHeight * 6.5f) { // (29;5) ghost emu


			if (gestureState == GhostState.NotStarted) {
				gestureState = GhostState.GhostFirst;
				success = true;
			} else if (gestureState == GhostState.PearlSecond) {
				gestureState = GhostState.GhostSecond;
				success = true;
			} else {
				gestureState = GhostState.NotStarted;
			}
		} else if (x > tileWidth * 27.5f && x < tileWidth * 29.5f
				&& y > tileHeight * 13f && y < tileHeight * 14f) { // (29;13)
																	// pearl emu
			if (gestureState == GhostState.GhostFirst) {
				gestureState = GhostState.PearlFirst;
				success = true;
			} else if (gestureState == GhostState.PearlFirst) {
				gestureState = GhostState.PearlSecond;
				success = true;
			} else {
				gestureState = GhostState.NotStarted;
			}
		} else if (x > tileWidth * 27.5f && x < tileWidth * 29.5f
				&& y > tileHeight * 15f && y < tileHeight * 16f) { // (29;15)
																	// ghost emu

			if (gestureState == GhostState.GhostSecond) {
				gestureState = GhostState.NotStarted;
				events.add(InputAction.GODMODE);// the success
			}
		}
		return success;
	}

	/**
	 * Returns a new list holding every queued event and empties the queue, so each event reaches a
	 * single reader.
	 */
	public ArrayList drainEvents() {
		ArrayList tmp = new ArrayList();
		tmp.addAll(events);
		events.clear();
		return tmp;
	}

	public void addEvent(InputAction event) {
		events.add(event);
	}

	@Override
	public boolean a(char character) {
		return false;
	}

	/**
	 * Several key codes can queue events in one call; the result is true for every key code,
	 * including ones that queue nothing.
	 */
	@Override
	public boolean a(int keycode) {
		// Arrow keys steer, the other keys open the debug or pause menu
		if (keycode == 21) {
			events.add(0, InputAction.LEFT);
		}
		if (keycode == 22) {
			events.add(0, InputAction.RIGHT);
		}
		if (keycode == 19) {
			events.add(0, InputAction.UP);
		}
		if (keycode == 20) {
			events.add(0, InputAction.DOWN);
		}
		if (keycode == 246) {
			events.add(InputAction.DEBUG);
		}
		if (keycode == 131) {
			events.add(InputAction.PAUSEMENU);
		}
		
		if (keycode == 4) {
			events.add(InputAction.PAUSEMENU);
		} 

		return true;
	}

	@Override
	public boolean a(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean a(int screenX, int screenY, int pointer) {

		return false;
	}

	@Override
	public boolean a(int screenX, int screenY, int pointer, int button) {
		lastX = screenX;
		lastY = screenY;

		// success is false on completion and for taps outside the regions, so any tap that does
		// not advance the sequence resets it.
		if (!checkGhostGesture(screenX, screenY)) {
			gestureState = GhostState.NotStarted;
		}

		boolean success = false;
		float tileWidth = com.badlogic.gdx.h.b.a() / 32;
		float tileHeight = com.badlogic.gdx.h.b.b() / 18;

		// The pause region is 1.5 by 1.5 tiles from the origin set by setMenuOrigin; only a point
		// inside it queues PAUSEMENU and returns true.
		if (screenX > 0 + menuOffsetX && screenX < tileWidth * 1.5f + menuOffsetX
				&& screenY > 0 + menuOffsetY && screenY < tileHeight * 1.5f
						+ menuOffsetY) {
			events.add(InputAction.PAUSEMENU);
			success = true;
		}

		return success;
	}

	public void clearEvents() {
		events.clear();
	}

	/**
	 * Arguments come y first, then x.
	 */
	public void setMenuOrigin(int y, int x) {
		menuOffsetY = y;
		menuOffsetX = x;
	}

	@Override
	public boolean b(int keycode) {
		return false;
	}

	@Override
	public boolean b(int screenX, int screenY, int pointer, int button) {
		detectSwipe(screenX, screenY);

		return false;
	}

	@Override
	public boolean c(int amount) {
		return false;
	}

}
