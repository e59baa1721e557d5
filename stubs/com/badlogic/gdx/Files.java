// Stand-in for libGDX's Files, written for this project; see README.
package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;

public interface Files {
	/** An internal file: an Android asset. */
	FileHandle b(String path);
}
