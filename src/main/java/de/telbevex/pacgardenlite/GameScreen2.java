/*
 * Serves as the help screen, which PacGardenGame keeps as helpScreen. It shows a background, a
 * back button and helpDialog, a panel of headings, rule texts and a picture with text for each
 * item. The constructor only stores the game and the shared GameTextures. a() runs initStage,
 * which loads the help textures and builds every widget, so a(float), a(int, int) and d() all need
 * a() to have run first. Each a(float) either goes back to the menu on key 4 or 131, or clears the
 * screen and calls stage and renderer; d() releases what initStage made.
 */
package de.telbevex.pacgardenlite;

import com.badlogic.gdx.f.a.a.a;
import com.badlogic.gdx.f.a.a.c;
import com.badlogic.gdx.f.a.a.f;
import com.badlogic.gdx.f.a.a.g;
import com.badlogic.gdx.f.a.a.h;
import com.badlogic.gdx.f.a.a.k;
import com.badlogic.gdx.f.a.a.o;
import com.badlogic.gdx.f.a.a.p;
import com.badlogic.gdx.f.a.a.t;
import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.e;
import com.badlogic.gdx.u;

import de.telbevex.pacgardenlite.core.GameTextures;
import de.telbevex.pacgardenlite.items.ItemType;
import de.telbevex.pacgardenlite.render.PositionedImage;
import de.telbevex.pacgardenlite.render2.SingleImageRenderer;

public class GameScreen2 implements u {

    private SingleImageRenderer renderer;

	private PositionedImage background;

	private a backButton;
	private com.badlogic.gdx.f.a.j stage;
	private e font;
	private t helpDialog;
	
	/**
	 * objectiveText goes under the General heading, controlsText under Controls, and each item
	 * text beside its item picture in createHelpDialog.
	 */
	private String controlsText = "To move, swipe your finger across the screen in the direction you want to move. \nYou can choose the direction you wish to turn before you have reached the corner. \n\nTo pause the game touch the button in the left upper corner of the game screen.";
	private String objectiveText = "To finish a level collect all the items lying around. \nBut be careful, if you are caught by a ghost you lose a life. \n\nThe game is over when you run out of lives.";
	private String pearlText = "Pearl: \nScares the ghosts and slows them down so that you can eat them.";
	private String armourText = "Armour: \nProtects you once from a single ghost. \nYou can have up to three Armours at one time.";
	private String lightningText = "Lightning: \nSpeeds you up temporarily.";
	private String weightText = "Weight: \nSlows you down temporarily.";
	private String rocketText = "Rocket: \nAfter a short launching time, scares all ghosts off the field.";
	private String lifeText = "Life: \nGives you an extra life.";
	

    /**
     * Package-private so HelpBackListener can call showMenuScreen through it.
     */
    PacGardenGame mainGame;

	private GameTextures assets;

	public GameScreen2(PacGardenGame game) {
		mainGame = game;
		assets = GameTextures.getInstance();
	}

	private void initStage()
	{
		// Runs before every assets getter in this setup, and d() disposes the help textures again,
		// so each a() loads them afresh.
		assets.loadHelpMenuTextures();
		
		background = new PositionedImage(assets.getHelpMenuBackground());

		// Both widgets are built before stage exists; neither create method touches stage, so this
		// order works here, unlike OptionsScreen, where stage must come first.
		createBackButton();
		createHelpDialog();
		
		stage = new com.badlogic.gdx.f.a.j(new com.badlogic.gdx.utils.c.a(1280.0F, 720.0F));
		stage.b(helpDialog);
		stage.b(backButton);
		
		renderer = new SingleImageRenderer(background);
		
		com.badlogic.gdx.h.d.a(true);
		com.badlogic.gdx.h.d.a(stage);
	}

	/**
	 * Goes back to the menu through HelpBackListener. It is set up the same way as the options
	 * screen's back button.
	 */
	private void createBackButton() {
		p skin = new p();
		skin.a("Image", assets.getBackButton());
		// Kept in a field rather than a local so d() can call c() on it.
		font = new e();
		font.h().a(5.0F);
		skin.a("default", font);
		c style = new c();
		style.a = skin.f("Image");
		style.b = skin.a("Image", b.f);
		skin.a("default", style);
		backButton = new a(skin);
		backButton.a(550.0F, 20.0F);
		backButton.a(new HelpBackListener(this));
	}

	private void createHelpDialog() {
		
		// tbl collects every heading, text and item picture; it reaches the screen only through k,
		// which wraps it with dialogStyle and is handed to helpDialog via d().
		t tbl = new t();
		helpDialog = new t();
		o dialogStyle = new o();
        k dialogStyle2 = new k(tbl, dialogStyle);
        dialogStyle2.b(false);
        helpDialog.d(dialogStyle2);
        helpDialog.b(false);
        // 330 + 620 + 330 = 1280, the first value stage is built with, and 620 is also the figure
        // each heading and text line below adds up to.
        helpDialog.a(330.0F, 120.0F, 620.0F, 380.0F);
        // labelStyle is used for the body texts and labelStyle2 for the three headings.
        h labelStyle = new h(assets.getSmallFont(), b.c);
        h labelStyle2 = new h(assets.getSmallFont(), b.s);
        g l = new g("General: ", labelStyle2);
        l.a(10);
        l.d(620.0F, 30.0F);
        g l1 = new g(objectiveText, labelStyle);
        l1.a(10);
        l1.d(620.0F, 80.0F);
        l1.c(true);
        g l3 = new g("Controls: ", labelStyle2);
        l3.a(10);
        l3.d(620.0F, 30.0F);
        g l2 = new g(controlsText, labelStyle);
        l2.b(false);
        l2.a(10);
        l2.d(620.0F, 200.0F);
        l2.c(true);
        tbl.b(false);
        // Headings get 620 and 30, and texts get 600 plus 20 from d(), so those lines also total
        // 620. Each tbl.a_() separates one group from the next, and its c(...) takes 10 right
        // after a heading and 30 everywhere else.
        tbl.d(l).a(620.0F).b(30.0F).b(2);
        tbl.a_().c(10.0F);
        tbl.d(l1).a(600.0F).b(160.0F).b(2).d(20.0F);
        tbl.a_().c(30.0F);
        tbl.d(l3).a(620.0F).b(30.0F).b(2);
        tbl.a_().c(10.0F);
        tbl.d(l2).a(600.0F).b(230.0F).b(2).d(20.0F);
        g l4 = new g("Items: ", labelStyle2);
        l4.a(10);
        l4.d(620.0F, 30.0F);
        tbl.a_().c(30.0F);
        tbl.d(l4).a(620.0F).b(30.0F).b(2);
        // Each item pairs a picture with its text, and 80 + 10 plus 510 + 20 again totals 620. The
        // pairs are Pearl with pearlText, Armour with armourText, SpeedPill with lightningText,
        // SlowPill with weightText, Rocket with rocketText and Heart with lifeText.
        f itemImage = new f(assets.getItemRegion(ItemType.Pearl));
        itemImage.b(false);
        g l5 = new g(pearlText, labelStyle);
        l5.b(false);
        l5.c(true);
        tbl.a_().c(30.0F);
        tbl.d(itemImage).a(80.0F).b(80.0F).d(10.0F);
        tbl.d(l5).a(510.0F).b(180.0F).d(20.0F);
        f armourImage = new f(assets.getItemRegion(ItemType.Armour));
        armourImage.b(false);
        g l6 = new g(armourText, labelStyle);
        l6.b(false);
        l6.c(true);
        tbl.a_().c(30.0F);
        tbl.d(armourImage).a(80.0F).b(80.0F).d(10.0F);
        tbl.d(l6).a(510.0F).b(80.0F).d(20.0F);
        f speedImage = new f(assets.getItemRegion(ItemType.SpeedPill));
        speedImage.b(false);
        g l7 = new g(lightningText, labelStyle);
        l7.b(false);
        l7.c(true);
        tbl.a_().c(30.0F);
        tbl.d(speedImage).a(80.0F).b(80.0F).d(10.0F);
        tbl.d(l7).a(510.0F).b(80.0F).d(20.0F);
        f slowDownImage = new f(assets.getItemRegion(ItemType.SlowPill));
        slowDownImage.b(false);
        g l8 = new g(weightText, labelStyle);
        l8.b(false);
        l8.c(true);
        tbl.a_().c(30.0F);
        tbl.d(slowDownImage).a(80.0F).b(80.0F).d(10.0F);
        tbl.d(l8).a(510.0F).b(80.0F).d(20.0F);
        f rocketImage = new f(assets.getItemRegion(ItemType.Rocket));
        rocketImage.b(false);
        g l9 = new g(rocketText, labelStyle);
        l9.b(false);
        l9.c(true);
        tbl.a_().c(30.0F);
        tbl.d(rocketImage).a(80.0F).b(80.0F).d(10.0F);
        tbl.d(l9).a(510.0F).b(80.0F).d(20.0F);
        f lifeImage = new f(assets.getItemRegion(ItemType.Heart));
        lifeImage.b(false);
        g l10 = new g(lifeText, labelStyle);
        l10.b(false);
        l10.c(true);
        tbl.a_().c(30.0F);
        tbl.d(lifeImage).a(80.0F).b(80.0F).d(10.0F);
        tbl.d(l10).a(510.0F).b(80.0F).d(20.0F);

	}

	@Override
	public void a() {
		initStage();
	}

	@Override
	public void a(float delta) {

		// key codes 4 (back) and 131 (escape)
		if(com.badlogic.gdx.h.d.c(4) || com.badlogic.gdx.h.d.c(131)) {
			// The return right after asking for the menu means nothing is cleared or drawn in that
			// call.
			mainGame.showMenuScreen();
			return;
		}
				
		com.badlogic.gdx.h.g.glClearColor( 0.0F, 0.0F, 0.0F, 1.0F );
		// 16384 is the color buffer bit
		com.badlogic.gdx.h.g.glClear( 16384 );
		
		// Here stage.b() comes before the renderer and stage.a() after it, while MenuScreen and
		// OptionsScreen call only stage.a(), after their renderer.
		stage.b();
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

	/**
	 * Releases the textures, the stage and the font built by initStage. The next a() builds them
	 * again.
	 */
	@Override
	public void d() {
		assets.disposeHelpMenuTextures();		
		stage.c();
		font.c();
	}

}
