/*
 * Implements Callback for Android: openFullVersionPage starts an ACTION_VIEW intent from the
 * Activity given to the constructor, and FullVersionTest expects exactly that intent when Get It
 * Now is tapped.
 */
package de.telbevex.pacgardenlite;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import de.telbevex.pacgardenlite.callback.Callback;

/**
 * The platform side of the game on Android: opens the full version's page in the store.
 */
public class AndroidPlatform implements Callback {
	private final Activity activity;

	public AndroidPlatform(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void openFullVersionPage() {
		// The full version is this app without "lite".
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=de.telbevex.pacgarden")));
	}
}
