/*
 * Shows the promotion screen for the full version on a 1280x720 world. a() loads the textures and
 * puts the background image, the back and get-it-now buttons and a two-label text table into one
 * stage. Each frame first checks for back or escape, which leaves for the menu. Otherwise it
 * clears the screen, calls the stage's b(), renders the overlay image and calls the stage's a().
 */
package de.telbevex.pacgardenlite;

import com.badlogic.gdx.f.a.a.c;
import com.badlogic.gdx.f.a.a.t;
import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.e;
import com.badlogic.gdx.u;

import de.telbevex.pacgardenlite.core.GameTextures;
import de.telbevex.pacgardenlite.render.PositionedImage;
import de.telbevex.pacgardenlite.render2.ImageRenderer;

/**
 * Its stage is built in a() rather than in the constructor, and d() releases the stage, the font
 * and the textures loaded there.
 */
public class FullVersionScreen implements u
{
	/**
	 * Singleton shared with the game screen, so only the full-version set is loaded and disposed
	 * here.
	 */
	private GameTextures assets;
	private com.badlogic.gdx.f.a.j stage;
	private e font;
	private PositionedImage content;
	private com.badlogic.gdx.f.a.a.a backButton;
	private com.badlogic.gdx.f.a.a.a getItNowButton;
	private t textTable;

	private String thanksText = "Thanks for downloading Pac Garden Lite! \n\nThe Full Version is available for FREE and without Ads. \nGet It now for further updates and more content.\n";
	private String featuresText = "- 60 levels \n- New items \n- Highscore \n- Dynamic ghost aggression \n- Multiple lives from the start";
	PacGardenGame game;
	
	private ImageRenderer overlay;
	
	/**
	 * Takes only the game and the textures singleton. The stage, font and overlay stay null until
	 * a() runs, so a(float), a(int, int) and d() must come after it.
	 */
	public FullVersionScreen(PacGardenGame game)
	{
		this.game = game;
		
		assets = GameTextures.getInstance();
	}

	private void buildStage()
	{		
		assets.loadFullVersionTextures();
				
		// The background is set up first because the overlay built below renders this image.
		content = new PositionedImage(assets.getFullVersionBackground());
		
		buildButtons();
		buildTextTable();
		
		// A utils.c.a viewport, which uses ab.fit scaling, over a 1280x720 world.
		stage = new com.badlogic.gdx.f.a.j(new com.badlogic.gdx.utils.c.a(1280, 720));
		stage.b(textTable);
		stage.b(backButton);
		stage.b(getItNowButton);

		overlay = new ImageRenderer(content);
		
		com.badlogic.gdx.h.d.a(true);
		com.badlogic.gdx.h.d.a(stage);
	}

	private void buildButtons()
	{
		com.badlogic.gdx.f.a.a.p backSkin = new com.badlogic.gdx.f.a.a.p();
		backSkin.a("backImage", assets.getBackButton());
		// One font instance serves both skins.
		font = new e();
		backSkin.a("default", font);
		c backStyle = new c();
		// Both style fields come from the same image entry; the second is taken through a(name,
		// b.f).
		backStyle.a = backSkin.f("backImage");
		backStyle.b = backSkin.a("backImage", b.f);
		backSkin.a("default", backStyle);
		backButton = new com.badlogic.gdx.f.a.a.a(backSkin);
		backButton.a(385.0F, 20.0F);
		backButton.a(false);
		backButton.e(false);
		backButton.a(new BackListener(this));
		
		com.badlogic.gdx.f.a.a.p getItNowSkin = new com.badlogic.gdx.f.a.a.p();
		getItNowSkin.a("getItNowImage", assets.getGetItNowButton());
		getItNowSkin.a("default", font);
		c getItNowStyle = new c();
		getItNowStyle.a = getItNowSkin.f("getItNowImage");
		getItNowStyle.b = getItNowSkin.a("getItNowImage", b.f);
		getItNowSkin.a("default", getItNowStyle);
		getItNowButton = new com.badlogic.gdx.f.a.a.a(getItNowSkin);
		getItNowButton.a(490.0F, 20.0F);
		// Unlike the back button, this one leaves a(boolean) and e(boolean) at their defaults.
		getItNowButton.a(new GetItNowListener(this));
	}
	
	private void buildTextTable()
	{
		textTable = new t();
		textTable.a(330.0F, 200.0F, 620.0F, 300.0F);
		textTable.b(false);
		
		// Both labels share this style and have c(true) set. The chained calls below then set each
		// one differently: 620, 170 and 10 for the thanks text, and 600, 140, 10 plus d(20) for
		// the features.
		com.badlogic.gdx.f.a.a.h ls = new com.badlogic.gdx.f.a.a.h(assets.getSmallFont(), b.c);
		
		com.badlogic.gdx.f.a.a.g thanks = new com.badlogic.gdx.f.a.a.g(thanksText, ls);
		thanks.c(true);
		com.badlogic.gdx.f.a.a.g features = new com.badlogic.gdx.f.a.a.g(featuresText, ls);
		features.c(true);
	
		textTable.d(thanks).a(620.0F).b(170.0F).a(10);
		textTable.a_();
		textTable.d(features).a(600.0F).b(140.0F).a(10).d(20.0f);
	}
	
	@Override
	public void a()
	{
		buildStage();
	}

	@Override
	public void a(float delta)
	{
		// 4 = back key, 131 = escape key
		if(com.badlogic.gdx.h.d.c(4) || com.badlogic.gdx.h.d.c(131)) {
			game.showMenuScreen();
			// Returning skips drawing, since the menu screen has just been requested.
			return;
		}
		
		com.badlogic.gdx.h.g.glClearColor(0, 0, 0, 1);
		// 16384 = color buffer bit
		com.badlogic.gdx.h.g.glClear(16384);
		
		stage.b();
		overlay.render(delta);
		stage.a();
	}

	@Override
	public void a(int width, int height)
	{
		// Passes the new size to the stage's g() object; nothing else on this screen is resized.
		stage.g().a(width, height);
	}

	@Override
	public void b()
	{
	
	}

	@Override
	public void c()
	{
		
	}

	@Override
	public void d()
	{
		// Pairs with loadFullVersionTextures(), the stage and the font in buildStage().
		assets.disposeFullVersionTextures();
		stage.c();
		font.c();
	}
}
