package de.telbevex.pacgardenlite.controller;

import de.telbevex.pacgardenlite.core.GameState;
import de.telbevex.pacgardenlite.core.SoundManager;
import de.telbevex.pacgardenlite.items.Item;
import de.telbevex.pacgardenlite.level.PathNode;
import de.telbevex.pacgardenlite.level.Tile;
import de.telbevex.pacgardenlite.slots.Playfield;
import de.telbevex.pacgardenlite.model.Direction;
import de.telbevex.pacgardenlite.model.TileType;
import de.telbevex.pacgardenlite.render.Bounds;
import de.telbevex.pacgardenlite.render.Border;
import de.telbevex.pacgardenlite.render.Vec2;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Controls pickups and collision checks for the player.
 */
public class PlayerController {

    private LevelController world;
    private GameState state;
    private SoundManager sound;
    /**
     * This is a shared scratch point that isStreet, isWalkable and checkTiles each overwrite, so
     * one lookup must finish before the next starts.
     */
    private Vec2 tmpPoint;

    public PlayerController(LevelController world) {
        this.world = world;
        this.state = GameState.getInstance();
        this.sound = SoundManager.getInstance();
        this.tmpPoint = new Vec2(0f, 0f);
    }

    /**
     * Calculates the bounding box for item pickups.
     * @param position The item position in grid space.
     * @return Bounds used for overlap checks.
     */
    private Bounds pickupBounds(Vec2 position) {
        float offsetX = position.getX() + 0.4f;
        float offsetY = position.getY() + 0.4f;
        // This is a 0.2 square from 0.4 to 0.6 on each axis, so the player's hitbox has to reach
        // the middle of the cell.
        return new Bounds(offsetX, offsetY, 0.19999999f, 0.19999999f);
    }

    /**
     * Applies the effect of a collected item.
     * @param item The item to apply.
     * @param position The item position in grid space.
     * @param player The player to update.
     * @param ghosts The ghost group object for state changes.
     */
    private void applyPickup(Item item, Vec2 position, PlayerController2 player, GhostGroup ghosts) {
        switch (item.getType()) {
            case Heart:
                state.incrementLives();
                sound.playHeartSound();
                break;
            case Pearl:
                // This starts a 15 second period in which touching a ghost stops it for 100
                // points. GhostGroup.update ends it when scareTimer reaches zero.
                state.setHunting(false);
                state.setScareTimer(15f);
                ghosts.refresh();
                ghosts.setSpeed(2f);
                world.getLevel().getPlayfield().fillPearlSlots();
                sound.playPearlSound();
                break;
            case SpeedPill:
                // Speed and slow pills clear each other's timer, so only the last one taken counts
                // down.
                state.setSlowTimer(0f);
                state.setSpeedTimer(15f);
                player.getMover().setSpeed(6f);
                sound.playSpeedSound();
                break;
            case SlowPill:
                state.setSpeedTimer(0f);
                state.setSlowTimer(5f);
                player.getMover().setSpeed(2f);
                sound.playPowerPelletSound();
                break;
            case BlueStar:
                sound.playStarSound();
                break;
            case RedStar:
                sound.playStarSound();
                break;
            case BlackStar:
                sound.playStarSound();
                break;
            case Money:
                sound.playMoneySound();
                break;
            case Armour:
                // The player becomes armoured even when the slots are full. A full Playfield just
                // skips the slot, the armour count and the armour sound.
                player.getMover().setArmoured(true);
                Playfield slots = world.getLevel().getPlayfield();
                if (!slots.isArmourFull()) {
                    slots.addArmour();
                    state.incrementArmour();
                    sound.playArmourSound();
                } else {
                    sound.playPowerPelletSound();
                }
                break;
            case Rocket:
                // Any value above zero arms the rocket. update counts it up and explodes past 1.7,
                // about 1.7 seconds after pickup.
                state.setRocketTimer(0.001f);
                sound.playRocketStartSound();
                break;
            default:
                break;
        }
        sound.playChompSound();
        state.addScore(item.getPoints());
        player.getMover().setAnimated(false);
        world.getLevel().removePellet(position);
    }

    /**
     * Gets all directions a ghost can move to; the reverse of its current
     * direction is dropped when there is more than one choice.
     * @param ghost The ghost AI to evaluate.
     * @return ArrayList with allowed Direction entries.
     */
    public ArrayList getAvailableDirections(GhostAi ghost) {
        ArrayList allowed = new ArrayList();
        Border check = new Border(ghost.getMover().getCollisionBox());
        // The probe is shifted half a cell off the box and shifted back before the next side,
        // giving the list order UP, RIGHT, DOWN, LEFT.
        check.moveBy(Direction.UP, 0.5f);
        if (isWalkable(check)) {
            allowed.add(Direction.UP);
        }
        check.moveBy(Direction.DOWN, 0.5f);
        check.moveBy(Direction.RIGHT, 0.5f);
        if (isWalkable(check)) {
            allowed.add(Direction.RIGHT);
        }
        check.moveBy(Direction.LEFT, 0.5f);
        check.moveBy(Direction.DOWN, 0.5f);
        if (isWalkable(check)) {
            allowed.add(Direction.DOWN);
        }
        check.moveBy(Direction.UP, 0.5f);
        check.moveBy(Direction.LEFT, 0.5f);
        if (isWalkable(check)) {
            allowed.add(Direction.LEFT);
        }
        // The reverse is dropped only when there is more than one choice, so a dead end still lets
        // the ghost turn back. Breaking right after remove keeps the iterator from running over
        // the changed list.
        if (allowed.size() > 1) {
            Iterator<Direction> it = allowed.iterator();
            while (it.hasNext()) {
                Direction dir = it.next();
                if (dir == Direction.opposite(ghost.getMover().getDirection())) {
                    allowed.remove(dir);
                    break;
                }
            }
        }
        return allowed;
    }

    /**
     * Updates pickups and enemy interactions for the current frame.
     * @param timeStep Seconds passed since last frame.
     * @param player The player to update.
     * @param ghosts The ghost group object for state changes.
     * @param beams The level's beams.
     */
    public void update(float timeStep, PlayerController2 player, GhostGroup ghosts, ArrayList beams) {
        checkTiles(player, ghosts);
        checkGhosts(player, ghosts);
        useBeams(player, beams, timeStep);

        if (state.getRocketTimer() > 0f) {
            state.addRocketTimer(timeStep);
            // The explosion stops all active ghosts, delays the next release by 5 seconds and
            // resets rocketTimer to 0 so it fires once.
            if (state.getRocketTimer() > 1.7f) {
                sound.playRocketExplosionSound();
                world.startExplosion();
                ghosts.stopAll(world.getLevel().getCastle());
                state.setReleaseTimer(5f);
                state.setRocketTimer(0f);
            }
        }
    }

    /**
     * Checks tile-based pickups for the player.
     * @param player The player to update.
     * @param ghosts The ghost group object for state changes.
     */
    public void checkTiles(PlayerController2 player, GhostGroup ghosts) {
        int leftX = (int) player.getMover().getPosition().getX();
        int rightX = (int) (player.getMover().getPosition().getX() + 1f);
        int lowerY = (int) player.getMover().getPosition().getY();
        int upperY = (int) (player.getMover().getPosition().getY() + 1f);

        Direction direction = player.getMover().getDirection();
        Vec2 lowerPos = new Vec2(leftX, lowerY);
        Item lowerItem;
        Item upperItem;
        Vec2 upperPos;

        // Only two cells along the movement axis are checked: the lower row's left and right cells
        // when moving sideways, or the left column's lower and upper cells when moving vertically.
        // Without a direction nothing is picked up, and both items may be taken in one frame.
        if (direction == Direction.LEFT || direction == Direction.RIGHT) {
            tmpPoint.setPosition(leftX, lowerY);
            lowerItem = world.getLevel().getPelletAt(tmpPoint);
            tmpPoint.setX(rightX);
            upperItem = world.getLevel().getPelletAt(tmpPoint);
            upperPos = new Vec2(rightX, lowerY);
        } else if (direction == Direction.UP || direction == Direction.DOWN) {
            tmpPoint.setPosition(leftX, lowerY);
            lowerItem = world.getLevel().getPelletAt(tmpPoint);
            tmpPoint.setY(upperY);
            upperItem = world.getLevel().getPelletAt(tmpPoint);
            upperPos = new Vec2(leftX, upperY);
        } else {
            return;
        }

        if (lowerItem != null) {
            Bounds pickup = pickupBounds(lowerPos);
            if (player.getMover().getHitbox().overlaps(pickup)) {
                applyPickup(lowerItem, lowerPos, player, ghosts);
                world.getLevel().updatePelletsState();
            }
        }
        if (upperItem != null) {
            Bounds pickup = pickupBounds(upperPos);
            if (player.getMover().getHitbox().overlaps(pickup)) {
                applyPickup(upperItem, upperPos, player, ghosts);
                world.getLevel().updatePelletsState();
            }
        }
    }

    /**
     * Moves the player to the end of the first overlapping path node,
     * or counts down the cooldown that follows such a move.
     * @param player The player to update.
     * @param beams The level's beams.
     * @param timeStep Seconds passed since last frame.
     */
    public void useBeams(PlayerController2 player, ArrayList beams, float timeStep) {
        // After a move beamCooldown is set to 0.25, and until it runs out no beam can move the
        // player again. Only the first overlapping node is used.
        if (state.getBeamCooldown() <= 0f) {
            Iterator<PathNode> it = beams.iterator();
            while (it.hasNext()) {
                PathNode node = it.next();
                if (player.getMover().getHitbox().overlaps(node.getBounds())) {
                    player.startBeamEffect();
                    player.getMover().setPosition(new Vec2(node.getEnd()));
                    player.getMover().setDirection(node.getNext().getDirection());
                    state.setBeamCooldown(0.25f);
                    sound.playBeamSound();
                    break;
                }
            }
        } else {
            state.reduceBeamCooldown(timeStep);
        }
    }

    /**
     * Checks if a tile location is a crossing: LevelLoader marks a street tile with three or more
     * street neighbours, and canSnap snaps movers onto such tiles so that they can turn there.
     * @param x Tile X coordinate.
     * @param y Tile Y coordinate.
     * @return true if the tile is a crossing.
     */
    public boolean isStreet(int x, int y) {
        tmpPoint.setPosition(x, y);
        return world.getLevel().getTileAt(tmpPoint).isMirrored();
    }

    /**
     * Checks if the given bounds are fully walkable.
     * @param bounds The area to check.
     * @return true if the area is walkable.
     */
    public boolean isWalkable(Border bounds) {
        boolean walkable = false;
        float left = bounds.getHorizontalX();
        float right = bounds.getHorizontalWidth() + left;
        float top = bounds.getVerticalY();
        float bottom = bounds.getVerticalHeight() + top;

        // Areas reaching outside the 32 by 18 cell grid are never walkable.
        if (left >= 0f && right <= 32f && top >= 0f && bottom <= 18f) {
            Tile topLeft;
            Tile topRight;
            Tile bottomLeft;
            Tile bottomRight;
            float topY = (int) top;
            // Right and bottom edges are nudged inward so an edge on a cell line belongs to the
            // cell before it. For example, a box at x 3 with width 1 has right 4, and (int)
            // 3.99999 is 3, so only cell 3 is tested.
            float bottomY = (int) (bottom - 0.00001f);
            tmpPoint.setPosition((int) left, topY);
            topLeft = world.getLevel().getTileAt(tmpPoint);
            tmpPoint.setY(bottomY);
            bottomLeft = world.getLevel().getTileAt(tmpPoint);
            tmpPoint.setPosition((int) (right - 0.00001f), topY);
            topRight = world.getLevel().getTileAt(tmpPoint);
            tmpPoint.setY(bottomY);
            bottomRight = world.getLevel().getTileAt(tmpPoint);

            // All four corner tiles must be Street, and a null tile counts as blocked.
            if (topLeft != null && topLeft.getType() == TileType.Street
                    && bottomLeft != null && bottomLeft.getType() == TileType.Street
                    && topRight != null && topRight.getType() == TileType.Street
                    && bottomRight != null && bottomRight.getType() == TileType.Street) {
                walkable = true;
            }
        }
        return walkable;
    }

    /**
     * Checks ghost collisions and handles score or damage.
     * @param player The player to update.
     * @param ghosts The ghost group object for state changes.
     */
    public void checkGhosts(PlayerController2 player, GhostGroup ghosts) {
        GhostAi ghost;
        Iterator<GhostAi> it = ghosts.getGhosts().iterator();
        while (it.hasNext()) {
            ghost = it.next();
            // Each touching active ghost is handled on its own, so several can score or hit in one
            // frame.
            if (ghost.getMover().isAlive() && player.getMover().getCollisionBox().overlaps(ghost.getMover().getHitbox())) {
                if (state.isHunting()) {
                    // In normal play an armoured player spends one armour to stop the ghost for 100
                    // points and restarts the release countdown. An unarmoured player is reset
                    // instead, unless god mode is on.
                    if (player.getMover().isArmoured()) {
                        state.decrementArmour();
                        state.addScore(100);
                        state.setReleaseTimer(3.5f);
                        world.getLevel().getPlayfield().removeArmour();
                        ghost.stop(world.getLevel().getCastle());
                        sound.playArmourUseSound();
                    } else if (!state.isGodMode()) {
                        player.reset();
                    }
                } else {
                    ghost.stop(world.getLevel().getCastle());
                    state.addScore(100);
                    state.setReleaseTimer(3.5f);
                    sound.playGhostEatSound();
                }
            }
        }
    }
}
