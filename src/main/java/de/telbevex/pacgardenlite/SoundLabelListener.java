/*
 * Attached to the sound slider; it rewrites only its percent label, so the sound volume itself is
 * stored when saveOptions runs.
 */
package de.telbevex.pacgardenlite;

import com.badlogic.gdx.f.a.a.g;
import com.badlogic.gdx.f.a.b.e;
import com.badlogic.gdx.f.a.b.f;
import com.badlogic.gdx.f.a.b_2;

class SoundLabelListener extends e {
	
	final OptionsScreen screen;
	final g label;
	
	SoundLabelListener(OptionsScreen s, g l) {
		screen = s;
		label = l;
	}
	
	@Override
	public void a(f event, b_2 actor) {
		label.a((int) (screen.soundSlider.z()*100.0F) + " %");
	}
	
}
