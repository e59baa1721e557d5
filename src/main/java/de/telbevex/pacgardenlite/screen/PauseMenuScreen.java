/*
 * Builds the pause menu screen: a logo from the in-game menu sprite and two buttons, "RESUME" and
 * "MENU", placed on a stage sized 1280 by 720. The constructor stores the InputHandler, places the
 * logo at (280, 550) and then calls buildLayout. buildLayout attaches listeners that add an
 * InputAction to that handler on a click.
 */
package de.telbevex.pacgardenlite.screen;

import com.badlogic.gdx.f.a.a.ab;
import com.badlogic.gdx.f.a.a.ac;
import com.badlogic.gdx.f.a.a.p;
import com.badlogic.gdx.f.a.j;

import de.telbevex.pacgardenlite.controller.InputHandler;
import de.telbevex.pacgardenlite.core.GameTextures;
import de.telbevex.pacgardenlite.render.PositionedImage;

public class PauseMenuScreen extends BaseScreen {
	
	private j stage;
	private ab resumeButton;
	private ab menuButton;
	
	/**
	 * Package-private so the listeners in this package can read it when a button is clicked.
	 */
	InputHandler game;
	
	public PauseMenuScreen(InputHandler game) {
		this.game = game;
		assets = GameTextures.getInstance();
		logo = new PositionedImage(assets.getInGameMenuSprite());
		logo.setX(280);
		logo.setY(550);
		buildLayout();
	}
	
	private void buildLayout() {
		
		p skin = new p();
		// common button background
		skin.a("Image", assets.getButtonSprite());
		
        skin.a("default", assets.getLargeFont());

        ac largeButtonStyle = new ac();
        largeButtonStyle.a = skin.f("Image");
        largeButtonStyle.b = skin.a("Image", com.badlogic.gdx.graphics.b.f);
        largeButtonStyle.m = skin.a("default");
        // The style is stored in the skin before both buttons are built from that skin.
        skin.a("default", largeButtonStyle);

        resumeButton = new ab("RESUME", skin);
        resumeButton.a(360.0F, 330.0F);
        resumeButton.d(85.0F);
        // True here is the same value setButtonsLocked(false) passes, so both buttons start as if
        // unlocked.
        resumeButton.e(true);
        resumeButton.a(new ShowPauseMenuListener(this));
        
        menuButton = new ab("MENU", skin);
        menuButton.a(360.0F, 120.0F);
        menuButton.d(85.0F);
        menuButton.e(true);
        menuButton.a(new ShowMainMenuFromPauseListener(this));
        
        stage = new j(new com.badlogic.gdx.utils.c.a(1280.0F, 720.0F));
        stage.b(resumeButton);
        stage.b(menuButton);
	}
	
	public j getStage() {
		return stage;
	}
	
	public void resize (int width, int height) {
        stage.g().a(width, height);
	}
	
	public void setButtonsLocked(boolean locked) {
		// Each button gets the negation of locked: true passes false, false passes true.
		this.resumeButton.e(!locked);
		this.menuButton.e(!locked);
	}
	
	public ab getResumeButton() {
		return resumeButton;
	}

	public ab getMenuButton() {
		return menuButton;
	}
	
}
