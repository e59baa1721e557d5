// Stand-in for libGDX's Texture, written for this project; see README.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;

/**
 * Uploads nothing to GL and keeps no filter or wrap settings, unlike libGDX's Texture.
 */
public class Texture extends s {
	private final TextureData data;
	private final int width;
	private final int height;

	/** Reads the image file (PNG) once for its size; its data reads it again on each prepare. */
	public Texture(FileHandle file) {
		this.data = new TextureData(file);
		data.prepare();
		Pixmap pixmap = data.consumePixmap();
		this.width = pixmap.getWidth();
		this.height = pixmap.getHeight();
	}

	public Texture(Pixmap pixmap) {
		this.data = new TextureData(pixmap);
		this.width = pixmap.getWidth();
		this.height = pixmap.getHeight();
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getHeight() {
		return height;
	}

	public TextureData getTextureData() {
		return data;
	}
}
