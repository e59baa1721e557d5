/*
 * Runs the options screen: two sliders, each with a percent label, for sound and music volume,
 * plus a back button. a() runs initStage, which loads the options textures, creates stage, then
 * builds the button and sliders. The music slider's listener applies its value at once, while the
 * sound slider's only updates its label. saveOptions, reached from the back button or from keys 4
 * and 131, writes both slider values to the "PMOptions" preferences, copies them into GameState
 * and shows the menu.
 */
package de.telbevex.pacgardenlite;

import com.badlogic.gdx.f.a.a.a;
import com.badlogic.gdx.f.a.a.c;
import com.badlogic.gdx.f.a.a.g;
import com.badlogic.gdx.f.a.a.h;
import com.badlogic.gdx.f.a.a.p;
import com.badlogic.gdx.f.a.a.q;
import com.badlogic.gdx.f.a.a.s;
import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.e;
import com.badlogic.gdx.t;
import com.badlogic.gdx.u;

import de.telbevex.pacgardenlite.core.GameState;
import de.telbevex.pacgardenlite.core.GameTextures;
import de.telbevex.pacgardenlite.core.SoundManager;
import de.telbevex.pacgardenlite.render.PositionedImage;
import de.telbevex.pacgardenlite.render2.SingleImageRenderer;

public class OptionsScreen implements u {

    private SingleImageRenderer renderer;

	private PositionedImage background;

	private a backButton;
	/**
	 * Package-private so the slider listeners can read the current values.
	 */
	q soundSlider, musicSlider;
	private com.badlogic.gdx.f.a.j stage;
	private e font;

    private PacGardenGame mainGame;

	private GameTextures assets;
	/**
	 * Package-private for MusicLabelListener, which writes the music volume and calls
	 * updateMusicVolume through these two.
	 */
	GameState audioSettings;
	SoundManager sound;
	

	public OptionsScreen(PacGardenGame game) {
		mainGame = game;
		assets = GameTextures.getInstance();
		audioSettings = GameState.getInstance();
		sound = SoundManager.getInstance();
	}

	final void saveOptions() {
		// The keys "soundVolume" and "musicVolume" in "PMOptions" are the ones loadPreferences in
		// PacGardenGame reads back, with 1.0 when absent.
		t prefs = com.badlogic.gdx.h.a.a("PMOptions");
		prefs.a("soundVolume", soundSlider.z());
		prefs.a("musicVolume", musicSlider.z());
		prefs.a();
		
		// GameState gets the same values, and updateMusicVolume runs after the music value is set,
		// the same order MusicLabelListener uses.
		audioSettings.setSoundVolume(soundSlider.z());
		audioSettings.setMusicVolume(musicSlider.z());
		sound.updateMusicVolume();
		
		// Showing the menu comes last, after everything is stored.
		mainGame.showMenuScreen();
	}
	
	private void initStage() {
		
		assets.loadOptionsMenuTextures();
		
		background = new PositionedImage(assets.getOptionsMenuBackground());
		
		// stage is created before the create methods because createVolumeSliders calls stage.b on
		// its labels; moved after them, that call would hit a null stage.
		stage = new com.badlogic.gdx.f.a.j(new com.badlogic.gdx.utils.c.a(1280.0F, 720.0F));
		
		createBackButton();
		createVolumeSliders();
		
		stage.b(backButton);
		stage.b(soundSlider);
		stage.b(musicSlider);
		
		renderer = new SingleImageRenderer(background);
		com.badlogic.gdx.h.d.a(true);
		com.badlogic.gdx.h.d.a(stage);
		
	}

	private void createBackButton() {
		p skin = new p();
		skin.a("Image", assets.getBackButton());
		font = new e();
		font.h().a(5.0F);
		skin.a("default", font);
		c style = new c();
		style.a = skin.f("Image");
		style.b = skin.a("Image", b.f);
		skin.a("default", style);
		backButton = new a(skin);
		backButton.a(550.0F, 20.0F);
		backButton.a(new OptionsBackListener(this));
	}

	private void createVolumeSliders() {
		
		
		h textStyle = new h(assets.getSmallFont(), b.c);
		g label1 = new g("Sound: ", textStyle);
		g label2 = new g("Music: ", textStyle);
		// These texts use the stored volumes, as the sliders do below, so both start in step: 0.5
		// gives "50 %", and the (int) cast drops any fraction.
		g slabel1 = new g((int) (audioSettings.getSoundVolume()*100.0F) + " %", textStyle);
		g slabel2 = new g((int) (audioSettings.getMusicVolume()*100.0F) + " %", textStyle);

		label1.a(420.0F, 400.0F);
		label2.a(420.0F, 260.0F);
		
		// 16 aligns the text to the right
		slabel1.a(810.0F, 340.0F, 60.0F, 40.0F);
		slabel1.a(16);
		
		slabel2.a(810.0F, 200.0F, 60.0F, 40.0F);
		slabel2.a(16);
		
		stage.b(label1);
		stage.b(label2);
		stage.b(slabel1);
		stage.b(slabel2);
		
		p skin = new p();
		skin.a("slider", assets.getSliderSprite(false));
		skin.a("sliderDown", assets.getSliderSprite(true));
		skin.a("sliderBackground", assets.getSliderBackground());
		s sstyle = new s();
		sstyle.a = skin.f("sliderBackground");
		sstyle.c = skin.f("slider");
		sstyle.j = skin.f("sliderDown");
		skin.a("default-horizontal", sstyle);
		
		// Both sliders share one skin and style, are created with 0, 1 and 0.01, and start at the
		// GameState values; only their listeners differ.
		soundSlider = new q(0.0F, 1.0F, 0.01F, false, skin);
		soundSlider.d(audioSettings.getSoundVolume());
		soundSlider.a(410.0F, 340.0F);
		soundSlider.c(387.0F, 40.0F);
		soundSlider.a(new SoundLabelListener(this, slabel1));
		
		musicSlider = new q(0.0F, 1.0F, 0.01F, false, skin);
		musicSlider.d(audioSettings.getMusicVolume());
		musicSlider.a(410.0F, 200.0F);
		musicSlider.c(387.0F, 40.0F);
		musicSlider.a(new MusicLabelListener(this, slabel2));
	}

	@Override
	public void a() {
		initStage();
	}

	@Override
	public void a(float delta) {
		
		// key codes 4 (back) and 131 (escape)
		if(com.badlogic.gdx.h.d.c(4) || com.badlogic.gdx.h.d.c(131)) {
			// Back or escape saves both volumes and leaves to the menu; this screen is hidden then,
			// so it draws no more.
			saveOptions();
			return;
		}

		com.badlogic.gdx.h.g.glClearColor( 0.0F, 0.0F, 0.0F, 1.0F );
		// 16384 is the color buffer bit
		com.badlogic.gdx.h.g.glClear( 16384 );
				
		renderer.render(delta);
		stage.a();		
	}

	@Override
	public void a(int width, int height) {
		stage.g().a(width, height);
	}

	@Override
	public void b() {}

	@Override
	public void c() {}

	@Override
	public void d() {
		// Releases the options textures, the stage and the font; initStage builds them anew.
		assets.disposeOptionsMenuTextures();		
		stage.c();
		font.c();
	}

}
