/*
 * Android start activity. It builds the game around an AndroidPlatform bound to this activity,
 * sets two flags on a d configuration and passes both to a(...).
 */
package de.telbevex.pacgardenlite;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.d;

public class AndroidLauncher extends com.badlogic.gdx.backends.android.a_2 {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AndroidPlatform platform = new AndroidPlatform(this);
		d config = new d();
		config.t = true;
		config.l = true;
		a(new PacGardenGame(platform), config);
	}
}
