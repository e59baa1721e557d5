/*
 * Runs the main menu: a background, a PLAY button, full-version, options and help buttons, and
 * logo2, an image held back for the switch to the game. a() runs initStage, which loads the menu
 * textures, builds and adds the buttons, then loads and starts the startup music. PlayListener
 * sets transitioning, after which a(float) calls renderSecond instead of the menu until the game
 * screen is requested. The other listeners ask mainGame for their screens. assets, settings and
 * background are not declared here and come from BaseScreen.
 */
package de.telbevex.pacgardenlite;

import com.badlogic.gdx.f.a.a.a;
import com.badlogic.gdx.f.a.a.ab;
import com.badlogic.gdx.f.a.a.ac;
import com.badlogic.gdx.f.a.a.c;
import com.badlogic.gdx.f.a.a.p;
import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.e;
import com.badlogic.gdx.u;

import de.telbevex.pacgardenlite.core.GameTextures;
import de.telbevex.pacgardenlite.core.SoundManager;
import de.telbevex.pacgardenlite.render.PositionedImage;
import de.telbevex.pacgardenlite.render2.DualImageRenderer;
import de.telbevex.pacgardenlite.screen.BaseScreen;

public class MenuScreen extends BaseScreen implements u {
	
	private DualImageRenderer renderer;

	private a playButton;
	private a newGameButton;
	private a optionsButton;
	private a helpButton;
	private com.badlogic.gdx.f.a.j stage;
	private e font;
	private PositionedImage logo2;

	PacGardenGame mainGame;
	
	boolean transitioning; // while set, a few frames are drawn before the game screen is shown
	private int transitionFrames; // frames drawn since the transition started
	
	public MenuScreen(PacGardenGame game) {
		mainGame = game;
		assets = GameTextures.getInstance();
		settings = SoundManager.getInstance();
		transitioning = false;
		transitionFrames = 0;
	}

	private void initStage()
	{
		assets.loadMainMenuTextures();
		
		background = new PositionedImage(assets.getMainMenuBackground());
		background.setX(0);
		background.setY(0);
		logo2 = new PositionedImage(assets.getLoadingScreen());
		logo2.setX(320);
		logo2.setY(180);
		// Cleared again here so each a() opens on the menu rather than resuming an unfinished
		// transition.
		transitioning = false;
		transitionFrames = 0;

		createPlayButton();
		createMenuButtons();
		
		stage = new com.badlogic.gdx.f.a.j(new com.badlogic.gdx.utils.c.a(1280.0F, 720.0F));
		
		stage.b(playButton);
		stage.b(newGameButton);
		stage.b(optionsButton);
		stage.b(helpButton);
		renderer = new DualImageRenderer(background, logo2);
		
		com.badlogic.gdx.h.d.a(stage);
		com.badlogic.gdx.h.d.a(false);
		
		// The music is loaded and started on every a(), not once in the constructor.
		settings.loadStartupMusic();
		settings.playStartupMusic();
	}

	private void createPlayButton() {
		p skin = new p();
		skin.a("Image", assets.getButtonSprite());
		skin.a("default", assets.getLargeFont());
		ac style = new ac();
		style.a = skin.f("Image");
		style.b = skin.a("Image", b.f);
		// style.m gets what skin holds under "default", the large font set two lines up; PLAY is
		// the only button here given text and that font.
		style.m = skin.a("default");
		skin.a("default", style);
		playButton = new ab("PLAY", skin);
		playButton.a(360.0F, 290.0F);
		playButton.d(85.0F);
		playButton.a(new PlayListener(this));
	}

	private void createMenuButtons() {
		p skinN = new p();
		skinN.a("Image", assets.getFullVersionButton());
		p skinO = new p();
		skinO.a("Image", assets.getOptionsButton());
		p skinH = new p();
		skinH.a("Image", assets.getHelpButton());
		// One font serves all three skins and stays in a field so d() can call c() on it.
		font = new e();
		skinO.a("default", font);
		skinN.a("default", font);
		skinH.a("default", font);
		c styleNew = new c();
		styleNew.a = skinN.f("Image");
		styleNew.b = skinN.a("Image", b.f);
		skinN.a("default", styleNew);
		c styleOptions = new c();
		styleOptions.a = skinO.f("Image");
		styleOptions.b = skinO.a("Image", b.f);
		skinO.a("default", styleOptions);
		c styleHelp = new c();
		styleHelp.a = skinH.f("Image");
		styleHelp.b = skinH.a("Image", b.f);
		skinH.a("default", styleHelp);
		newGameButton = new a(skinN);
		newGameButton.a(380.0F, 180.0F);
		newGameButton.a(new NewGameListener(this));
		optionsButton = new a(skinO);
		optionsButton.a(380.0F, 105.0F);
		optionsButton.a(new OptionsListener(this));
		helpButton = new a(skinH);
		helpButton.a(380.0F, 30.0F);
		helpButton.a(new HelpListener(this));
	}

	
	@Override
	public void a() {
		initStage();
	}

	@Override
	public void a(float delta) {
        com.badlogic.gdx.h.g.glClearColor( 0.0F, 0.0F, 0.0F, 1.0F );
    	// 16384 is the color buffer bit
    	com.badlogic.gdx.h.g.glClear( 16384 );
        
        // key code 4 is the back key
        if(com.badlogic.gdx.h.d.c(4)) {
			// Key 4 only disposes the startup music; the call goes on to draw as usual.
			settings.disposeStartupMusic();
        }
        
        if(transitioning) {
        	transitionFrames ++;
        	// transitionFrames goes 1, 2, 3 over three calls, and only at 3 does it pass 2. That
        	// resets both fields, stops the music and asks for the game screen, yet renderSecond
        	// still runs in that third call, so it runs three times in all.
        	if(transitionFrames>2) {
        		transitionFrames = 0;
        		transitioning=false;
        		settings.stopStartupMusic();
        		mainGame.showGameScreen();
        	}
        	renderer.renderSecond();
        }
        else {
        	renderer.renderFirst(delta);
        	// stage.a() is skipped during the transition, so those calls run only the clear and
        	// renderSecond.
        	stage.a();
        }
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
		// Releases the textures, the stage and the font. initStage creates them anew on the next
		// show.
		assets.disposeMainMenuTextures();
		stage.c();
		font.c();
	}

}
