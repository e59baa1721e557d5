/*
 * A moving entity that keeps a body sprite chosen by direction, an eyes sprite and a death frame
 * in step with its position and flags. Every change to direction, armoured or animated rebuilds
 * the body texture through updateSprite, and every position change moves the hitbox and the body
 * sprite with it. The eyes and death frames are driven by clocks kept in GameState rather than on
 * the ghost, so all ghosts show the same eyes frame and the same death frame.
 */
package de.telbevex.pacgardenlite.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import de.telbevex.pacgardenlite.controller.PlayerController;
import de.telbevex.pacgardenlite.core.GameTextures;
import de.telbevex.pacgardenlite.model.Direction;
import de.telbevex.pacgardenlite.render.Border;
import de.telbevex.pacgardenlite.render.PositionedImage;
import de.telbevex.pacgardenlite.render.Vec2;

/**
 * Entity with an armour mode and a sprite chosen by direction. Its hitbox is a 0.65 square inset
 * 0.175 on each side.
 */
public class GhostActor extends MovingEntity
{
    
    private PositionedImage ghostSprite;
    private PositionedImage eyesSprite;
    private GameTextures atlas;
    
    // Aktueller Zustand
    private boolean enabled;
    private boolean armoured;
    private boolean animated;
    private Direction targetDirection;
    
    // Animationen
    private Animation deathAnimation;
    private Animation eyesAnimation;
    
    public GhostActor(Vec2 position, PlayerController config)
    {
        // Mit dieser Position initialisieren
        super(position, config);
        // Built after super so that position is already set; the base constructor leaves hitbox
        // null.
        this.hitbox = createHitbox();
        
        // Dekorationen
        this.atlas = GameTextures.getInstance();
        deathAnimation = atlas.getDeathAnimation();
        eyesAnimation = atlas.getParticleAnimation();
        
        // Aktueller Zustand
        this.enabled = true;
        this.armoured = false;
        this.animated = true;
        this.targetDirection = null;
        
        // Grafiken laden und erstellen
        loadEyesAnimation();
        // Runs last because it reads armoured and animated, which are set above; loadEyesAnimation
        // likewise needs eyesAnimation to be fetched first.
        updateSprite();
        
    }
    
    private Border createHitbox()
    {
        float x = position.getX() + 0.175f;
        float y = position.getY() + 0.175f;
        float width = 0.65f;
        float height = 0.65f;
        return new Border(x, y, width, height);
    }
    
    private void updateSprite()
    {
        // The texture depends on direction, animated and armoured, so each setter of these
        // rebuilds it.
        Texture texture = atlas.getPacmanSprite(this.direction, animated, armoured);
        if (ghostSprite == null)
        {
            ghostSprite = new PositionedImage(texture);
        }
        else
        {
            ghostSprite.setTexture(texture);
        }
        // World units map to pixels at 40 per unit, truncated: an x of 2.53 gives (int) 101.2,
        // which is 101.
        ghostSprite.setX((int)(position.getX() * 40));
        ghostSprite.setY((int)(position.getY() * 40));
    }
    
    @Override
    public void setDirection(Direction direction)
    {
        super.setDirection(direction);
        updateSprite();
    }

    /**
     * enabled and targetDirection are only stored and returned in this class; they affect neither
     * the sprites nor the hitbox.
     */
    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }
    
    @Override
    public void setPositionXY(float x, float y)
    {
        super.setPositionXY(x, y);
        // Keeps the 0.175 inset: moving to (3, 5) puts the hitbox at (3.175, 5.175). The eyes
        // sprite is not moved here; updateEyesPosition does that.
        hitbox.setPosition(x + 0.175f, y + 0.175f);
        ghostSprite.setX((int)(x * 40));
        ghostSprite.setY((int)(y * 40));
    }

    @Override
    public void setPosition(Vec2 position)
    {
        // Writes into the existing position object through setPositionXY instead of replacing it
        // as the base setPosition would, then does the same hitbox and sprite updates.
        super.setPositionXY(position.getX(), position.getY());
        float x = position.getX() + 0.175f;
        float y = position.getY() + 0.175f;
        hitbox.setPosition(x, y);
        ghostSprite.setX((int)(position.getX() * 40));
        ghostSprite.setY((int)(position.getY() * 40));
    }

    public void setTargetDirection(Direction targetDirection)
    {
        this.targetDirection = targetDirection;
    }
    
    public void setAnimated(boolean animated)
    {
        this.animated = animated;
        updateSprite();
    }
    
    public void setArmoured(boolean armoured)
    {
        this.armoured = armoured;
        updateSprite();
    }
    
    public void loadDeathFrame()
    {
        // GameState deathTime is used as animation time. The animation does not loop, so values past
        // its end hold the last frame.
        TextureRegion frame = deathAnimation.getKeyFrame(gameState.getDeathTime(), false);
        if (ghostSprite == null)
        {
            this.ghostSprite = new PositionedImage(frame);
        }
        else
        {
            // Puts the death frame on the body sprite; updateSprite swaps it out again at the next
            // change of direction, armoured or animated.
            this.ghostSprite.setRegion(frame);
        }
    }
    
    public void loadEyesAnimation()
    {
        // GameState beamTime is the eyes clock. It is reset to 0 when finished so the animation
        // starts over; the value is shared with other readers.
        TextureRegion frame = eyesAnimation.getKeyFrame(gameState.getBeamTime(), false);
        if (eyesSprite == null)
        {
            this.eyesSprite = new PositionedImage(frame);
        }
        else
        {
            this.eyesSprite.setRegion(frame);
        }
        
        if (eyesAnimation.isAnimationFinished(gameState.getBeamTime()))
        {
            gameState.setBeamTime(0);
        }
    }
    
    public Direction getTargetDirection() {
		return targetDirection;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public boolean isAnimated() {
		return animated;
	}

	public boolean isArmoured() {
		return armoured;
	}

	public PositionedImage getSprite() {
		return ghostSprite;
	}

	public PositionedImage getEyesSprite() {
		return eyesSprite;
	}

	public void updateEyesPosition()
    {
        // The eyes sprite follows the ghost only when this is called, so call it after each move.
        eyesSprite.setPosition((int) (this.position.getX() * 40), (int) (this.position.getY() * 40));
    }
    
}
