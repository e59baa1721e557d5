package de.telbevex.pacgardenlite.screen;

import de.telbevex.pacgardenlite.core.GameTextures;
import de.telbevex.pacgardenlite.core.SoundManager;
import de.telbevex.pacgardenlite.render.PositionedImage;

/**
 * Basis-Klasse fuer Screens. Haelt die Texturen, die Einstellungen und das Logo.
 */

public abstract class BaseScreen {
	
	protected GameTextures assets;
	protected SoundManager settings;
	protected PositionedImage logo;
	protected PositionedImage background;
	
	/**
	 * Null until a subclass constructor assigns logo; both menu screens set it before building
	 * their layout.
	 */
	public PositionedImage getLogo() {
		return logo;
	}
	
}
