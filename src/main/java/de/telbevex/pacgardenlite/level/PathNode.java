/*
 * Describes one path segment from a start cell to an end cell, with its direction, a small hitbox
 * and a looping animation. The second constructor builds the reverse of an existing node and links
 * the two through next, so each points at the other.
 */
package de.telbevex.pacgardenlite.level;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import de.telbevex.pacgardenlite.core.GameTextures;
import de.telbevex.pacgardenlite.model.Direction;
import de.telbevex.pacgardenlite.render.Bounds;
import de.telbevex.pacgardenlite.render.PositionedImage;
import de.telbevex.pacgardenlite.render.Vec2;

public class PathNode {

    private Vec2 start;
    private Vec2 end;
    private GameTextures assets;
    private Bounds bounds;
    private Direction direction;
    private Animation animation;
    private PositionedImage image;
    private PathNode next;

    public PathNode(Vec2 start, Vec2 end, Direction direction){

        this.start = new Vec2(start);
        this.end = new Vec2(end);
        this.assets = GameTextures.getInstance();
        this.bounds = computeBounds();
        this.direction = direction;
        this.animation = assets.getPathAnimation();
        this.image = new PositionedImage(animation.getKeyFrame(0.0f));
    }

    // Creates the reverse of the given node and links both nodes to each other
    public PathNode(PathNode last, Direction direction){

        this.start = new Vec2(last.end);
        this.end = new Vec2(last.start);
        this.assets = GameTextures.getInstance();
        this.bounds = computeBounds();
        this.direction = direction;
        this.animation = assets.getPathAnimation();
        this.image = new PositionedImage(animation.getKeyFrame(0.0f));
        this.next = last;
        this.next.setNext(this);
    }


    /**
     * A 0.3 by 0.3 box centred in the start cell, since 0.35 + 0.3 + 0.35 = 1; a start of (3, 5)
     * gives a box from (3.35, 5.35) to (3.65, 5.65). start must be set before this runs.
     */
    private Bounds computeBounds() {
        float x = start.getX() + 0.35f;
        float y = start.getY() + 0.35f;
        return new Bounds(x, y, 0.3f, 0.3f);
    }

    /**
     * Picks the looping frame for the given time and places the single shared image at the start
     * cell in pixels, so start (3, 5) gives (120, 200). Each call changes and returns the same
     * object.
     */
    public PositionedImage render(float animationTime){
        TextureRegion frame = animation.getKeyFrame(animationTime, true);
        image.setRegion(frame);
        image.setX((int)(start.getX() * 40));
        image.setY((int)(start.getY() * 40));
        return image;
    }

    public Vec2 getStart() {
        return start;
    }

    public void setNext(PathNode path ) {
        this.next = path;
    }

    public Vec2 getEnd() {
        return end;
    }

    public PathNode getNext() {
        return next;
    }

    public Bounds getBounds() {
        return bounds;
    }

    public Direction getDirection() {
        return direction;
    }
}
