package de.telbevex.pacgardenlite.render;

import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.graphics.g2d.v;
import com.badlogic.gdx.graphics.glutils.r;
import com.badlogic.gdx.graphics.glutils.s;
import com.badlogic.gdx.graphics.m;

import de.telbevex.pacgardenlite.core.GameTextures;

/**
 * GameRenderer legt das Spielfeld an, verwaltet die Kamera, welche bei unserem Spiel nur ein
 * statisches Feld anzeigt, und infolgedessen auch nicht geschwenkt oder verschoben werden kann. Alle
 * Elemente und Spielobjekte werden mit dem GameRenderer gerendert, deshalb werden die entsprechenden
 * <code>draw</code>-Funktionen implementiert.
 *
 */

public class GameRenderer {
	
	/**
	 * Referenz auf die Sprites und die Schriftarten.
	 */
	private GameTextures assets;
	
	/**
	 * Um das Spielfeld darzustellen, wird eine Kamera verwendet, die den Bereich 
	 * des Spielfelds abdeckt.
	 */
	private m camera;
	
	private com.badlogic.gdx.utils.c.a viewport;

	/**
	 * Cache, in dem statische Bilder gesammelt und danach per ID gezeichnet werden.
	 */
	private n batch;
	
	/**
	 * Standard SpriteBatch fuer die uebrigen Darstellungen.
	 */
	private com.badlogic.gdx.graphics.g2d.m spriteBatch;
	
	/**
	 * ShapeRenderer, welcher zum Zeichnen der Umrisse von Bounds verwendet wird.
	 */
	private r shapeRenderer;
	
	/**
	 * Kleine Schrift fuer Texte.
	 */
	private com.badlogic.gdx.graphics.g2d.e font;
	
	/**
	 * Grosse Schrift.
	 */
	private com.badlogic.gdx.graphics.g2d.e headerFont;
	
	/**
	 * Sehr grosse Schrift fuer Ueberschriften.
	 */
	private com.badlogic.gdx.graphics.g2d.e captionFont;
	
	/**
	 * Gibt an, ob gerade zwischen <code>beginDrawing</code> und <code>endDrawing</code>
	 * gezeichnet wird.
	 */
	private boolean drawing;
	
	/**
	 * Gibt an, ob gerade zwischen <code>beginBatch</code> und <code>endBatch</code>
	 * Bilder in den Cache aufgenommen werden.
	 */
	private boolean batchActive;

	/**
	 * Konstruktor zum erzeugen des GameRenderers. Es werden alle Attribute erzeugt und
	 * initialisiert.
	 */
	public GameRenderer() {
		this.assets = GameTextures.getInstance();
		this.camera = new m(1280, 720);
		// Kamera auf die Mitte des Spielfelds setzen
		camera.a.a(1280/2, 720/2, 0f);
		camera.a();
		// Viewport and camera share the 1280 x 720 size the menu stages also use.
		this.viewport = new com.badlogic.gdx.utils.c.a(1280, 720, this.camera);
		this.batch = new n(10, false);
		
		// Given after the camera is centred, and the sprite batch and shape renderer below take
		// the same camera field.
		batch.a(camera.f);
		
		this.spriteBatch = new com.badlogic.gdx.graphics.g2d.m();
		spriteBatch.a(camera.f);
		
		this.shapeRenderer = new r();
		shapeRenderer.a(new com.badlogic.gdx.graphics.b(1f, 1f, 1f, 1f));
		shapeRenderer.a(camera.f);
		
		this.font = assets.getSmallFont();
		this.headerFont = assets.getLargeFont();
		this.captionFont = assets.getHugeFont();
		
		// batchActive is not set here and starts false, so drawImage caches nothing before
		// beginBatch.
		this.drawing = false;
	}
	
	/**
	 * Pair every call with endDrawing. drawSprite only draws in between; drawText, drawCaption and
	 * drawActor do not check the flag.
	 */
	public void beginDrawing() {
		spriteBatch.a();
		shapeRenderer.a(s.Line);
		drawing = true;
	}

	/**
	 * frame is the ID endBatch returned for the cached images.
	 */
	public void renderFrame(int frame) {
		batch.e();
		batch.a(frame);
		batch.f();
	}
	
	public void resize (int width, int height) {
        viewport.a(width, height);
	}
	
	public void drawActor(com.badlogic.gdx.f.a.a.a actor) {
		actor.a(spriteBatch, 1f);
	}
	
	public void drawBounds(Bounds bounds) {
		// Bounds are in field units of 40 pixels: x 2 with width 1 is outlined from pixel 80 to
		// 120.
		shapeRenderer.a(bounds.getX() * 40,
				bounds.getY() * 40,
				bounds.getWidth() * 40, 
				bounds.getHeight() * 40);
	}

	/**
	 * Nimmt ein statisches Bild in den Cache auf.
	 * 
	 * @param image
	 * 			PositionedImage, welches gerendert werden soll
	 */
	public void drawImage(PositionedImage image) {
		// Images given outside beginBatch and endBatch are dropped silently.
		if (batchActive) {
			batch.a(image.getRegion(), image.getX(), image.getY());
		}
	}
	
	public void drawText(String text, float x, float y) {
		font.a(spriteBatch, text, x, y);
	}
	
	public void endDrawing() {
		spriteBatch.b();
		shapeRenderer.d();
		drawing = false;
	}

	/**
	 * Zeichnet ein PositionedImage mit dem SpriteBatch.
	 * 
	 * @param image
	 * 			PositionedImage, welches gerendert werden soll
	 */
	public void drawSprite(PositionedImage image) {
		// Ignored silently outside beginDrawing and endDrawing.
		if (drawing) {
			int x = (int) image.getX();
			int y = (int) image.getY();
			v region = image.getRegion();
			spriteBatch.a(region, x, y);
		}
	}
	
	public void drawCaption(String text, float x, float y) {
		captionFont.a(spriteBatch, text, x, y);
	}
	
	/**
	 * Only drawImage calls made until endBatch are cached.
	 */
	public void beginBatch() {
		batch.a();
		batchActive = true;
	}
	
	/**
	 * Clears the flag first; the returned ID is what renderFrame takes later.
	 */
	public int endBatch() {
		batchActive = false;
		return batch.b();
	}
	
	public void flush() {
		batch.d();
	}

	public com.badlogic.gdx.utils.c.a getViewport() {
		return viewport;
	}
	
}
