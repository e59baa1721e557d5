// Stand-in for libGDX's BitmapFont (shortened name e), written for this project; see README.
package com.badlogic.gdx.graphics.g2d;

/** No glyphs: drawing only checks that the batch is between begin and end. */
public class e implements com.badlogic.gdx.utils.e {
	/** The font's data (libGDX's BitmapFontData), which holds the scale. */
	public static class Data {
		private float scale = 1f;

		/** Sets the scale. */
		public void a(float scale) {
			// Accepts 0, which libGDX's BitmapFontData rejects with IllegalArgumentException.
			this.scale = scale;
		}

		public float getScale() {
			return scale;
		}
	}

	private final Data data = new Data();

	public e() {
	}

	public Data h() {
		return data;
	}

	/** Draws text with its top left at x, y. */
	public void a(m batch, CharSequence text, float x, float y) {
		batch.checkDrawing();
	}

	/** Dispose. */
	@Override
	public void c() {
	}
}
