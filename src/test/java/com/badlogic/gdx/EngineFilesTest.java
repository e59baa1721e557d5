/*
 * Exercises three engine classes with plain JUnit and no device. The executor tests cover success,
 * failure and refusal after shutdown. The ray test covers copying, normalising, equality and text
 * form, and the viewport test covers letterboxing and unprojection. The viewport test swaps the
 * static h.b for a stub Graphics whose a() and b() read a shared size array, and restores the old
 * value in finally so later tests see it unchanged.
 */
package com.badlogic.gdx;

import static org.junit.Assert.*;

import com.badlogic.gdx.math.ag;
import com.badlogic.gdx.math.ah;
import com.badlogic.gdx.utils.a.d;

import org.junit.Test;

/** The project's own engine files (AsyncExecutor, Ray, FitViewport) as plain JUnit tests. */
public class EngineFilesTest {
	@Test
	public void asyncExecutorRunsATaskOnItsThreadAndHandsBackItsValue() {
		com.badlogic.gdx.utils.a.a executor = new com.badlogic.gdx.utils.a.a(1);
		Thread caller = Thread.currentThread();
		// The lambda returns "done" only when it runs on a thread other than the caller, so the
		// assertion proves the work left the test thread.
		d result = executor.a(() -> Thread.currentThread() != caller ? "done" : "caller");
		assertEquals("done", result.b());
		assertTrue(result.a());
		executor.c();
	}

	@Test
	public void asyncFailureIsWrappedDisposeWaitsAndThenRefuses() {
		com.badlogic.gdx.utils.a.a executor = new com.badlogic.gdx.utils.a.a(1);
		Exception failure = new Exception("load failed");
		d result = executor.a(() -> {
			throw failure;
		});
		executor.c();
		assertTrue(result.a()); // dispose waited for the queued task
		try {
			// b() must rethrow the task's exception wrapped in utils.h, with the very same object
			// as its cause.
			result.b();
			fail("failure not reported");
		} catch (com.badlogic.gdx.utils.h e) {
			assertSame(failure, e.getCause());
		}
		try {
			executor.a(() -> "late");
			fail("task accepted after dispose");
		} catch (com.badlogic.gdx.utils.h expected) {
		}
	}

	@Test
	public void rayKeepsOriginNormalisesDirectionComparesAndPrints() {
		ah origin = new ah(1, 2, 3);
		com.badlogic.gdx.math.a.a ray = new com.badlogic.gdx.math.a.a(origin, new ah(0, 0, 2));
		origin.a(9, 9, 9); // the ray keeps its own copy
		assertEquals(new ah(1, 2, 3), ray.a);
		// (0, 0, 2) has length 2 and normalises to (0, 0, 1). The second ray's (0, 0, 5)
		// normalises to the same vector, which makes the two rays equal.
		assertEquals(new ah(0, 0, 1), ray.b);
		com.badlogic.gdx.math.a.a same = new com.badlogic.gdx.math.a.a(new ah(1, 2, 3), new ah(0, 0, 5));
		assertEquals(ray, same);
		assertEquals(ray.hashCode(), same.hashCode());
		assertNotEquals(ray, new com.badlogic.gdx.math.a.a(new ah(0, 0, 1), new ah(1, 2, 3)));
		assertNotEquals(ray, new com.badlogic.gdx.math.a.a(new ah(1, 2, 4), new ah(0, 0, 1)));
		assertEquals("ray [(1.0,2.0,3.0):(0.0,0.0,1.0)]", ray.toString());
	}

	@Test
	public void fitViewportLetterboxesCentredAndUnprojectsWithYFlip() {
		int[] size = new int[2];
		Graphics old = h.b;
		// Only a() and b() read the size array, so setting size before each resize decides what
		// the viewport sees as the screen.
		h.b = new Graphics() {
			public int a() { return size[0]; }
			public int b() { return size[1]; }
			public float getDeltaTime() { return 0; }
			public int getFramesPerSecond() { return 60; }
		};
		try {
			com.badlogic.gdx.utils.c.a viewport = new com.badlogic.gdx.utils.c.a(1280, 720);
			// taller screen: bars above and below
			size[0] = 1280;
			size[1] = 1024;
			// On a 1280×1024 screen the scale is min(1280/1280, 1024/720) = 1. The 720-high view
			// is centred with (1024 − 720) / 2 = 152 pixels above and below, and i() must give the
			// same 152.
			viewport.a(1280, 1024, true);
			assertArrayEquals(new int[] {0, 152, 1280, 720},
					new int[] {viewport.d(), viewport.e(), viewport.f(), viewport.g()});
			assertEquals(152, viewport.i());
			// wider screen: scaled by 1.5, bars left and right
			size[0] = 2560;
			size[1] = 1080;
			// On a 2560×1080 screen the scale is min(2, 1.5) = 1.5, which gives a 1920×1080 view
			// centred with (2560 − 1920) / 2 = 320 pixels on each side.
			viewport.a(2560, 1080, true);
			assertArrayEquals(new int[] {320, 0, 1920, 1080},
					new int[] {viewport.d(), viewport.e(), viewport.f(), viewport.g()});
			// The bottom pixel row, 1079, flips to y 0, and x 320 is the left edge, so both world
			// coordinates come out as 0.
			ag bottomLeft = viewport.a(new ag(320, 1079)); // screen y grows downwards
			assertEquals(0, bottomLeft.d, 0.01f);
			assertEquals(0, bottomLeft.e, 0.01f);
			ag topRight = viewport.a(new ag(2240, 0));
			assertEquals(1280, topRight.d, 0.01f);
			// The tolerance is 1 because the flip counts pixel rows: row 0 is 1079 rows above the
			// bottom row, and 1079 / 1.5 ≈ 719.3.
			assertEquals(720, topRight.e, 1f);
		} finally {
			h.b = old;
		}
	}
}
