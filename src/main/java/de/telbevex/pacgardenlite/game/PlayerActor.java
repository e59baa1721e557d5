/*
 * A moving entity with a walk animation and a separate death animation, both chosen by the atlas
 * from the hunting flag in GameState and a random seed kept per actor. The walk sprite is
 * refreshed each frame through createSpriteAt. The death sprite runs on the actor's own
 * deathTimer: startDeath arms it, advanceDeath steps it, and it drops back to 0 when the animation
 * ends. The hitbox is a 0.75-wide, full-height strip centred in the 1x1 tile.
 */
package de.telbevex.pacgardenlite.game;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import de.telbevex.pacgardenlite.controller.PlayerController;
import de.telbevex.pacgardenlite.core.GameTextures;
import de.telbevex.pacgardenlite.render.Border;
import de.telbevex.pacgardenlite.render.PositionedImage;
import de.telbevex.pacgardenlite.render.Vec2;

public class PlayerActor extends MovingEntity
{
    
    // Dekorationen
    private PositionedImage sprite;
    private PositionedImage deathSprite;
    private Animation walkAnimation;
    private Animation deathAnimation;
    /**
     * 0 means no death animation is running; advanceDeath does nothing until startDeath moves it
     * above 0.
     */
    private float deathTimer = 0;
    private GameTextures atlas;
    public int index;
    
    // Aktueller Zustand
    private boolean alive;
    private boolean stunned;
    private boolean sirenOn;
    private boolean enemy;
    
    private double randomSeed;
    
    public PlayerActor(Vec2 position, PlayerController config, int index, boolean alive)
    {
        // Mit dieser Position initialisieren
        super(position, config);
        this.hitbox = createHitbox();
        
        // Dekorationen
        this.atlas = GameTextures.getInstance();
        this.index = index;
        this.alive = alive;
        this.stunned = false;
        this.sirenOn = false;

        // Drawn once here; randomizeSeed changes it, but the animations switch only at the next
        // loadWalkAnimation or loadDeathAnimation call.
        this.randomSeed = Math.random();      
        
        // Aktuelle Grafik generieren
        loadWalkAnimation();
        // Both load calls also create the sprites, so sprite and deathSprite exist before any
        // other method uses them.
        loadDeathAnimation();
    }
    
    private void updateWalkSprite()
    {
        TextureRegion frame = this.walkAnimation.getKeyFrame(0f);
        if (this.sprite == null)
        {
            this.sprite = new PositionedImage(frame);
        }
        else
        {
            this.sprite.setRegion(frame);
        }
    }
    
    private void updateDeathSprite()
    {
        TextureRegion frame = this.deathAnimation.getKeyFrame(deathTimer);
        if (this.deathSprite == null)
        {
            this.deathSprite = new PositionedImage(frame);
        }
        else
        {
            this.deathSprite.setRegion(frame);
        }
    }
    
    private Border createHitbox()
    {
        float x = position.getX() + 0.125f;
        float y = position.getY();
        float width = 0.75f;
        float height = 1f;
        return new Border(x, y, width, height);
    }
    
    @Override
    public void setPositionXY(float x, float y) {
        super.setPositionXY(x, y);
        // Keeps the 0.125 inset: an x of 4 gives a hitbox from 4.125 to 4.875.
        hitbox.setPosition(x + 0.125f, y);
    }
    
    public void setStunned(boolean stunned)
    {
        this.stunned = stunned;
    }
    
    public void advanceDeath(float delta)
    {
        if (deathTimer > 0)
        {
            deathTimer += delta;
            updateDeathSprite();
            // Once the elapsed time passes the animation's end, the timer drops to 0, which stops
            // further steps until startDeath runs again.
            if (deathAnimation.isAnimationFinished(deathTimer))
            {
                deathTimer = 0;
            }
        }
    }

    @Override
    public void setPosition(Vec2 position)
    {
        super.setPositionXY(position.getX(), position.getY());
        hitbox.setPosition(position.getX() + 0.125f, position.getY());
    }    
    
    public void setAlive(boolean alive)
    {
        this.alive = alive;
    }
    
    public void setSirenOn(boolean sirenOn)
    {
        this.sirenOn = sirenOn;
        if (sirenOn) {
            // Writes the shared alpha in GameState, so the change reaches every reader of that
            // value, not just this actor.
            gameState.setAlpha(0.5f);
        } else {
            gameState.setAlpha(0f);
        }
    }
    
    public PositionedImage createSpriteAt(float stateTime)
    {
       // Looping frame lookup, so any stateTime is valid. The pixel position is the world position
       // times 40, truncated, e.g. a y of 3.9 gives 156.
       TextureRegion frame = this.walkAnimation.getKeyFrame(stateTime, true);
       this.sprite.setRegion(frame);
       this.sprite.setX((int)(this.position.getX() * 40));
       this.sprite.setY((int)(this.position.getY() * 40));
       return this.sprite;
    }
    
    public void loadWalkAnimation()
    {
        this.walkAnimation = this.atlas.getGhostAnimation(gameState.isHunting(), this.randomSeed);    
        updateWalkSprite();
    }
    
    public void loadDeathAnimation()
    {
        this.deathAnimation = this.atlas.getAngryParticleAnimation(gameState.isHunting(), this.randomSeed);    
        updateDeathSprite();
    }
    
    public void startDeath()
    {
        // A small positive value rather than 0, because advanceDeath steps the timer only while it
        // is above 0.
        this.deathTimer = 0.001f;
        this.deathSprite.setPosition((int)(this.position.getX() * 40), (int)(this.position.getY() * 40));
    }
    
    public void randomizeSeed()
    {
        this.randomSeed = Math.random();
    }
    
 //	 GET

	public boolean isAlive() {
		return alive;
	}

	public boolean isStunned() {
		return stunned;
	}

	public boolean isSirenOn() {
		return sirenOn;
	}

	public float getDeathTimer() {
		return deathTimer;
	}

	public PositionedImage getDeathSprite() {
		return deathSprite;
	}

	/*
	 * Methoden des death-managements
	 */
	public void resetDeathTimer() {
		this.deathTimer = 0;
	}

	public void setEnemy(boolean enemy) {
		this.enemy = enemy;
	}

	/**
	 * Forgets the last heading, so the next choice at a crossing may go any way.
	 */
	public void clearHistory() {
		// Uses FRONT, the same value the base constructor starts with.
		this.direction = de.telbevex.pacgardenlite.model.Direction.FRONT;
	}
    
	
}
