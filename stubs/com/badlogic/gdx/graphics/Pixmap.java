// Stand-in for libGDX's Pixmap, written for this project; see README.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

/** Pixels in a BufferedImage (ARGB, not premultiplied); y points down, origin top left. */
public class Pixmap {
	public enum Format {
		RGBA8888
	}

	private final BufferedImage image;
	private boolean disposed;

	/**
	 * The format is ignored and every pixmap holds 32-bit ARGB, whereas libGDX stores pixels in
	 * the format given.
	 */
	public Pixmap(int width, int height, Format format) {
		this.image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
	}

	/** Reads an image file (PNG) that ImageIO understands. */
	public Pixmap(FileHandle file) {
		BufferedImage read;
		try (InputStream in = file.read()) {
			read = ImageIO.read(in);
		} catch (IOException e) {
			throw new com.badlogic.gdx.utils.h("Couldn't load file: " + file.path(), e);
		}
		if (read == null)
			throw new com.badlogic.gdx.utils.h("Couldn't load file: " + file.path());
		this.image = new BufferedImage(read.getWidth(), read.getHeight(), BufferedImage.TYPE_INT_ARGB);
		int[] argb = read.getRGB(0, 0, read.getWidth(), read.getHeight(), null, 0, read.getWidth());
		System.arraycopy(argb, 0, pixels(), 0, argb.length);
	}

	private int[] pixels() {
		return ((DataBufferInt) image.getRaster().getDataBuffer()).getData();
	}

	public int getWidth() {
		return image.getWidth();
	}

	public int getHeight() {
		return image.getHeight();
	}

	/** The colour at x, y as RGBA8888 (red in the top byte); 0 outside the pixmap. */
	public int getPixel(int x, int y) {
		if (x < 0 || y < 0 || x >= getWidth() || y >= getHeight())
			return 0;
		int argb = pixels()[y * getWidth() + x];
		return (argb << 8) | (argb >>> 24);
	}

	/** Draws the whole source with its top left at x, y, blending by the source's alpha. */
	public void drawPixmap(Pixmap source, int x, int y) {
		if (disposed || source.disposed)
			throw new com.badlogic.gdx.utils.h("Pixmap already disposed!");
		int[] src = source.pixels();
		int[] dst = pixels();
		int w = getWidth();
		int h = getHeight();
		int sw = source.getWidth();
		int sh = source.getHeight();
		for (int sy = 0; sy < sh; sy++) {
			int ty = y + sy;
			if (ty < 0 || ty >= h)
				continue;
			for (int sx = 0; sx < sw; sx++) {
				int tx = x + sx;
				if (tx < 0 || tx >= w)
					continue;
				dst[ty * w + tx] = blend(src[sy * sw + sx], dst[ty * w + tx]);
			}
		}
	}

	/** Releases the pixmap, as libGDX frees its native memory; a second call throws. */
	public void dispose() {
		if (disposed)
			throw new com.badlogic.gdx.utils.h("Pixmap already disposed!");
		disposed = true;
	}

	public boolean isDisposed() {
		return disposed;
	}

	private static int blend(int src, int dst) {
		int sa = src >>> 24;
		if (sa == 255)
			return src;
		if (sa == 0)
			return dst;
		float as = sa / 255f;
		float ad = (dst >>> 24) / 255f * (1f - as);
		float a = as + ad;
		int r = Math.round((((src >> 16) & 0xff) * as + ((dst >> 16) & 0xff) * ad) / a);
		int g = Math.round((((src >> 8) & 0xff) * as + ((dst >> 8) & 0xff) * ad) / a);
		int b = Math.round(((src & 0xff) * as + (dst & 0xff) * ad) / a);
		return (Math.round(a * 255f) << 24) | (r << 16) | (g << 8) | b;
	}
}
