/*
 * Builds a menu screen with a logo and two buttons, "Full Version" and "MENU", placed on a stage
 * sized 1280 by 720. The constructor stores the InputHandler, places the logo from GameTextures at
 * (280, 550) and then calls buildLayout. buildLayout gives each button a listener that, on a
 * click, adds an InputAction to that handler.
 */
package de.telbevex.pacgardenlite.screen;

import com.badlogic.gdx.f.a.a.ab;
import com.badlogic.gdx.f.a.a.ac;
import com.badlogic.gdx.f.a.a.p;
import com.badlogic.gdx.f.a.j;

import de.telbevex.pacgardenlite.controller.InputHandler;
import de.telbevex.pacgardenlite.core.GameTextures;
import de.telbevex.pacgardenlite.render.PositionedImage;

public class MainMenuScreen extends BaseScreen {
	
	private j stage;
	private ab fullVersionButton;
	private ab menuButton;
	
	/**
	 * Package-private so the listeners in this package can read it when a button is clicked.
	 */
	InputHandler game;
	
	public MainMenuScreen(InputHandler game) {
		this.game = game;
		assets = GameTextures.getInstance();
		logo = new PositionedImage(assets.getGameOverMenuSprite());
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
        // The style is stored in the skin before the two buttons are built from that skin.
        skin.a("default", largeButtonStyle);

        fullVersionButton = new ab("Full Version", skin);
        fullVersionButton.a(360.0F, 330.0F);
        fullVersionButton.d(85.0F);
        // Passing true here is the same value setButtonsLocked(false) passes, so the buttons start
        // as if unlocked.
        fullVersionButton.e(true);
        fullVersionButton.a(new ShowFullVersionListener(this));
        
        menuButton = new ab("MENU", skin);
        menuButton.a(360.0F, 120.0F);
        menuButton.d(85.0F);
        menuButton.e(true);
        menuButton.a(new ShowMainMenuListener(this));
        
        stage = new j(new com.badlogic.gdx.utils.c.a(1280.0F, 720.0F));
        stage.b(fullVersionButton);
        stage.b(menuButton);
	}
	
	public j getStage() {
		return stage;
	}
	
	public void resize (int width, int height) {
        stage.g().a(width, height);
	}
	
	public void setButtonsLocked(boolean locked) {
		// Both buttons get the negation of locked: true passes false, false passes true.
		this.fullVersionButton.e(!locked);
		this.menuButton.e(!locked);
	}
	
	public ab getFullVersionButton() {
		return fullVersionButton;
	}

	public ab getMenuButton() {
		return menuButton;
	}
	
}
