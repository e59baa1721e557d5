/*
 * Attached to the music slider by OptionsScreen. It shows the value as a whole percent (0.5 gives
 * "50 %"), stores it in GameState and calls updateMusicVolume.
 */
package de.telbevex.pacgardenlite;

import com.badlogic.gdx.f.a.a.g;
import com.badlogic.gdx.f.a.b.e;
import com.badlogic.gdx.f.a.b.f;
import com.badlogic.gdx.f.a.b_2;

class MusicLabelListener extends e {
	
	final OptionsScreen screen;
	final g label;
	
	MusicLabelListener(OptionsScreen s, g l) {
		screen = s;
		label = l;
	}
	
	@Override
	public void a(f event, b_2 actor) {
		label.a((int) (screen.musicSlider.z()*100.0F) + " %");
		screen.audioSettings.setMusicVolume(screen.musicSlider.z());
		screen.sound.updateMusicVolume();
	}
	
}
