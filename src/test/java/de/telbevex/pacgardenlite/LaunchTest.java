/*
 * Starts the app through AppDriver and checks the first screen. That screen must be MenuScreen,
 * with its stage field as the input processor. The startup music, taken from SoundManager by field
 * name, must be playing, looping, at full volume.
 */
package de.telbevex.pacgardenlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.audio.Music;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import de.telbevex.pacgardenlite.core.SoundManager;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class LaunchTest {
	@Test
	public void startReachesTheMainMenuWithItsMusic() {
		AppDriver app = AppDriver.start();

		assertTrue(app.screen() instanceof MenuScreen);
		assertSame(AppDriver.get(app.screen(), "stage"), app.processor());
		Music music = AppDriver.get(SoundManager.getInstance(), "startupMusic");
		assertTrue(music.isPlaying());
		assertTrue(music.isLooping());
		assertEquals(1.0f, music.getVolume(), 0f);
	}
}
