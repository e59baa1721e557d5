/*
 * Base for the game's moving entities. It holds the position, last position, speed and direction,
 * plus two boxes: a 1x1 collision box at the position and a hitbox that each subclass builds.
 * Moves through setPositionXY keep the collision box at the position, and subclasses override the
 * position setters to move their hitbox as well.
 */
package de.telbevex.pacgardenlite.game;

import de.telbevex.pacgardenlite.controller.PlayerController;
import de.telbevex.pacgardenlite.core.GameState;
import de.telbevex.pacgardenlite.model.Direction;
import de.telbevex.pacgardenlite.render.Border;
import de.telbevex.pacgardenlite.render.Vec2;

import java.util.ArrayList;

public abstract class MovingEntity
{
    
    // Aktueller Zustand
    protected GameState gameState = GameState.getInstance();
    protected PlayerController config;
    
    // Position und Bewegung
    protected Vec2 position;
    protected Vec2 lastPosition;
    protected float speed;
    protected Direction direction;
    
    // Kollisionsboxen
    protected Border hitbox;
    protected Border collisionBox;
    
    public MovingEntity(Vec2 position, PlayerController config)
    {
        this.config = config;
        // Stored as given: setPositionXY later changes this same object through setX and setY,
        // while lastPosition is a new Vec2.
        this.position = position;
        
        this.lastPosition = new Vec2(position);
        this.speed = 4f;
        this.direction = Direction.FRONT;
        
        // hitbox stays null here; subclass constructors must assign it before getBoundsCorners is
        // called.
        this.collisionBox = new Border(position.getX(), position.getY(), 1f, 1f);
    }
    
    public ArrayList getBoundsCorners()
    {
        // The order is fixed: collision box vertical, collision box horizontal, then hitbox
        // vertical and hitbox horizontal.
        ArrayList list = new ArrayList();
        list.add(collisionBox.getVertical());
        list.add(collisionBox.getHorizontal());
        list.add(hitbox.getVertical());
        list.add(hitbox.getHorizontal());
        return list;
    }

    public void setSpeed(float speed)
    {
        this.speed = speed;
    }
    
    public void setPositionXY(float x, float y)
    {
        this.position.setX(x);
        this.position.setY(y);
        this.collisionBox.setPosition(x, y);
    }
    
    public void setLastPosition(Vec2 lastPosition)
    {
        this.lastPosition = new Vec2(lastPosition);
    }

    public void setDirection(Direction direction)
    {
        this.direction = direction;
    }

    public PlayerController getConfig()
    {
        return config;
    }

    public void setPosition(Vec2 position)
    {
        // Replaces the position object rather than writing into it; GhostActor and PlayerActor
        // override this to call setPositionXY instead.
        this.position = new Vec2(position);
        // Hitbox
        this.collisionBox.setPosition(position.getX() , position.getY());
    }

    public Vec2 getPosition()
    {
        return position;
    }

    public Direction getDirection()
    {
        return direction;
    }

    public float getSpeed()
    {
        return speed;
    }

    public Vec2 getLastPosition()
    {
        return lastPosition;
    }

    public Border getCollisionBox()
    {
        return collisionBox;
    }

    public Border getHitbox()
    {
        return hitbox;
    }
    
    
    
}
