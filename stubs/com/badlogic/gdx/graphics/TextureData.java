// Stand-in for libGDX's TextureData, written for this project; see README.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;

/**
 * The pixels behind a Texture. File data: each prepare() reads the file into a new Pixmap, which
 * consumePixmap() hands over, leaving the data unprepared again. Pixmap data: always prepared,
 * consumePixmap() hands back that pixmap.
 */
public class TextureData {
	/**
	 * No disposePixmap() flag exists and nothing here disposes a consumed pixmap, unlike libGDX's
	 * texture loading.
	 */
	private final FileHandle file;
	private Pixmap pixmap;
	private boolean prepared;

	TextureData(FileHandle file) {
		this.file = file;
	}

	TextureData(Pixmap pixmap) {
		this.file = null;
		this.pixmap = pixmap;
		this.prepared = true;
	}

	public boolean isPrepared() {
		return prepared;
	}

	public void prepare() {
		if (prepared)
			throw new com.badlogic.gdx.utils.h("Already prepared");
		pixmap = new Pixmap(file);
		prepared = true;
	}

	public Pixmap consumePixmap() {
		if (!prepared)
			throw new com.badlogic.gdx.utils.h("Call prepare() before calling consumePixmap()");
		if (file == null)
			return pixmap;
		Pixmap result = pixmap;
		pixmap = null;
		prepared = false;
		return result;
	}
}
