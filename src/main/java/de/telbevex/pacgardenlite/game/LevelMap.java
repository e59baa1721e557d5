/*
 * Holds one level's playfield: pellet, grass and road tiles in TreeMaps keyed by position, plus
 * the castle, beams, start position and the background and score sprites. Lookups return the item
 * or tile at a Vec2, and pellets are removed as they are eaten. updatePelletsState turns an empty
 * pellet map into the allPelletsEaten flag. The background frame is driven by the explosionTime
 * clock in GameState.
 */
package de.telbevex.pacgardenlite.game;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import de.telbevex.pacgardenlite.core.GameState;
import de.telbevex.pacgardenlite.core.GameTextures;
import de.telbevex.pacgardenlite.items.Item;
import de.telbevex.pacgardenlite.level.PositionedSprite;
import de.telbevex.pacgardenlite.level.Tile;
import de.telbevex.pacgardenlite.slots.Playfield;
import de.telbevex.pacgardenlite.render.PositionedImage;
import de.telbevex.pacgardenlite.render.Vec2;

import java.util.ArrayList;
import java.util.TreeMap;

public class LevelMap
{
    
    // Atlas und Singletons
    private Animation backgroundAnimation;
    private PositionedImage backgroundSprite;
    private GameTextures atlas = GameTextures.getInstance();
    private GameState gameState = GameState.getInstance();
    
    // Spielfeld
    private TreeMap pellets;
    /**
     * Raw TreeMaps: getTileAt casts their values to Tile and getPelletAt to Item, so the maps must
     * hold only those types.
     */
    private TreeMap grassTiles;
    private TreeMap roadTiles;
    private Vec2 startPosition;
    private PositionedSprite castle;
    private ArrayList beams;
    private Playfield playfield;
    
    // Symbole im Hintergrund --> Grafiken
    private PositionedImage exitSprite;
    private PositionedImage scoreSprite;
    private int levelNumber;
    
    /**
     * Cached result of the last updatePelletsState call; removePellet does not update it.
     */
    private boolean allPelletsEaten;
    
    public LevelMap(TreeMap pellets, TreeMap grassTiles, TreeMap roadTiles, Vec2 startPosition, 
            PositionedSprite castle, ArrayList beams, Playfield playfield, 
            PositionedImage exitSprite, int levelNumber)
    {
        // Spielfeld
        this.pellets = pellets;
        this.grassTiles = grassTiles;
        this.roadTiles = roadTiles;
        this.startPosition = startPosition;
        this.castle = castle;
        this.beams = beams;
        this.playfield = playfield;
        this.exitSprite = exitSprite;
        this.levelNumber = levelNumber;
        
        this.scoreSprite = new PositionedImage(atlas.getScoreTexture());
        this.allPelletsEaten = false;
        initBackground();
    }
    
    public Tile getTileAt(Vec2 position) {
        // TreeMap matches keys by its ordering, so a lookup finds any key that compares equal to
        // position.
        if (grassTiles.containsKey(position) && roadTiles.containsKey(position))
        {
            System.err.println("LevelBackgroundFehler: Auf einem Feld Gras sowie Strasse!!!!");
        }
        // Grass wins when a position is in both maps: the error is printed, but the grass tile is
        // still returned. null means neither map holds the position.
        return grassTiles.containsKey(position) ? 
                (Tile) grassTiles.get(position) : (roadTiles.containsKey(position) ? 
                        (Tile) roadTiles.get(position) : null);
    }
    
    public void initBackground() 
    {
        this.backgroundAnimation = this.atlas.getBackgroundAnimation();
        // Starts on the first frame. The screen position (500, 50) is applied only when the sprite
        // is first created, so a later call swaps the frame but keeps the sprite wherever it was
        // moved.
        TextureRegion frame = this.backgroundAnimation.getKeyFrame(0f);
        if (this.backgroundSprite == null)
        {
            this.backgroundSprite = new PositionedImage(frame);
            backgroundSprite.setPosition(500, 50);
        }
        else
        {
            this.backgroundSprite.setRegion(frame);
        }
    }
    
    public Item getPelletAt(Vec2 position) {
        // Returns null when no pellet is at position, including after removePellet.
        return pellets.containsKey(position) ? (Item) pellets.get(position) : null;
    }
    
    /**
     * GameState explosionTime is the animation clock. It is reset to 0 once the animation ends, so the
     * background repeats.
     */
    public void updateBackgroundAnimation()
    {
        float z = gameState.getExplosionTime();
        TextureRegion frame = this.backgroundAnimation.getKeyFrame(z);
        if (this.backgroundSprite == null)
        {
            this.backgroundSprite = new PositionedImage(frame);
        }
        else
        {
            this.backgroundSprite.setRegion(frame);
        }
        
        if (backgroundAnimation.isAnimationFinished(z))
        {
            gameState.setExplosionTime(0);
        }
    }
    
    public void updatePelletsState()
    {
        // Must be called after removals for isAllPelletsEaten to reflect them; removing the last
        // pellet leaves the flag false until this runs.
        if (pellets.isEmpty())
        {
            allPelletsEaten = true;
        }
        else
        {
            allPelletsEaten = false;
        }
    }
    
    public void removePellet(Vec2 position)
    {
        // Removing a position that holds no pellet leaves the map unchanged.
        this.pellets.remove(position);
    }
    
	public Vec2 getStartPosition() {
		return startPosition;
	}
	
	public Vec2 getExitPosition()
    {
    	Vec2 exitPosition = this.castle.getPosition();
    	// The exit is one tile right of the castle's position, e.g. (5, 3) gives (6, 3). A new Vec2
    	// is returned each call.
    	Vec2 modifiedPosition = new Vec2(exitPosition.getX() + 1, exitPosition.getY());
        return modifiedPosition;
    }

	public int getLevelNumber() {
		return levelNumber;
	}

	public PositionedSprite getCastle() {
		return castle;
	}

	/**
	 * Returns the live map, so changes made by callers show up here and in updatePelletsState.
	 */
	public TreeMap getPellets() {
		return pellets;
	}

	public PositionedImage getExitSprite() {
		return exitSprite;
	}

	public PositionedImage getScoreSprite() {
		return scoreSprite;
	}

	public PositionedImage getBackgroundSprite() {
		return this.backgroundSprite;
	}

	public Playfield getPlayfield() {
		return playfield;
	}

	public ArrayList getBeams() {
		return beams;
	}

	public boolean isAllPelletsEaten() {
		return allPelletsEaten;
	}

    
}
