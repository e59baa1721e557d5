/*
 * Fixed spawn, home, tunnel and bonus coordinates plus two default directions, kept as public
 * static constants for the rest of the game.
 */
package de.telbevex.pacgardenlite.core;

import de.telbevex.pacgardenlite.model.Direction;
import de.telbevex.pacgardenlite.render.Vec2;

public class StartPositions
{
    
    /**
     * final fixes only the reference. MovingEntity keeps the Vec2 it is constructed with and moves
     * it through setX and setY, so passing one of these straight to an entity would move the
     * shared constant.
     */
    public static final Vec2 topRightCorner = new Vec2(28, 2);
    public static final Vec2 topRightLower = new Vec2(28, 4);
    
    public static final Vec2 ghostHomeA = new Vec2(29.2f, 17.2f);
    public static final Vec2 ghostHomeB = new Vec2(29.2f, 15.75f);
    public static final Vec2 ghostHomeC = new Vec2(29.2f, 14.25f);
    public static final Vec2 ghostHomeD = new Vec2(29.2f, 12.7f);
    public static final Vec2 ghostHomeE = new Vec2(29.23f, 11.18f);
    public static final Vec2 ghostHomeF = new Vec2(28.25f, 11.0f);
    /**
     * wallLeftA and wallLeftB hold the same coordinates.
     */
    public static final Vec2 wallLeftA = new Vec2(1, 15);
    public static final Vec2 wallLeftB = new Vec2(1, 15);
    
    public static final Vec2 cageCenter = new Vec2(14, 12);
    public static final Vec2 bonusSpawnA = new Vec2(3, 16);
    public static final Vec2 bonusSpawnB = new Vec2(2, 7);
    
    public static final Vec2 tunnelA = new Vec2(10, 9);
    public static final Vec2 tunnelB = new Vec2(25, 10);
    public static final Vec2 tunnelC = new Vec2(13, 9);
    public static final Vec2 tunnelLeft = new Vec2(0, 11);
    public static final Vec2 tunnelRight = new Vec2(12.5f, 11);
    
    public static final Vec2 cornerSpawn = new Vec2(4, 7);
    public static final Vec2 exitSpawn = new Vec2(26, 13);
    
    public static final Direction defaultDirectionDown = Direction.DOWN;
    public static final Direction defaultDirectionUp = Direction.UP;
    
}
