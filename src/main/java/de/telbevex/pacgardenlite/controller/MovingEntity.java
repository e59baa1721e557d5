package de.telbevex.pacgardenlite.controller;

import de.telbevex.pacgardenlite.render.Border;

import java.util.ArrayList;

/**
 * Implements axis-based movement for a moving entity.
 */
public abstract class MovingEntity {

    /**
     * There is one 1x1 box per entity, moved to each target before the walkable check and
     * overwritten on every call.
     */
    private Border bounds = new Border(0f, 0f, 1f, 1f);

    /**
     * Access the movement context that stores position and direction.
     * @return the active movement context.
     */
    public abstract de.telbevex.pacgardenlite.game.MovingEntity getMoveContext();

    /**
     * Tries to move to a target position if the area is open.
     * @param targetX Target X coordinate.
     * @param targetY Target Y coordinate.
     * @return true if movement was applied.
     */
    private boolean tryMove(float targetX, float targetY) {
        PlayerController controller = getMoveContext().getConfig();
        bounds.setPosition(targetX, targetY);
        if (controller.isWalkable(bounds)) {
            if (canSnap(targetX, targetY)) {
                float snappedX = Math.round(targetX);
                float snappedY = Math.round(targetY);
                getMoveContext().setPositionXY(snappedX, snappedY);
            } else {
                getMoveContext().setPositionXY(targetX, targetY);
            }
            return true;
        }

        // A blocked entity less than one cell from the target on both axes is rounded to the
        // nearest cell, so it stops flush with the wall. For example, at x 3.3 moving right it is
        // set to 3.
        float deltaX = Math.abs(targetX - getMoveContext().getPosition().getX());
        float deltaY = Math.abs(targetY - getMoveContext().getPosition().getY());
        if (deltaX < 1f && deltaY < 1f) {
            float snappedX = Math.round(getMoveContext().getPosition().getX());
            float snappedY = Math.round(getMoveContext().getPosition().getY());
            getMoveContext().setPositionXY(snappedX, snappedY);
        }
        return false;
    }

    /**
     * Checks if the entity can snap to the next grid cell.
     * @param targetX Target X coordinate.
     * @param targetY Target Y coordinate.
     * @return true if a snap is allowed.
     */
    private boolean canSnap(float targetX, float targetY) {
        boolean snap = false;
        PlayerController controller = getMoveContext().getConfig();
        // Snapping is only considered when off the grid. It happens when the leading edge reaches
        // a new cell index and isStreet reports the cell that edge is in before the move. For
        // example, moving right from x 2.9 to 3.05 gives (int) 3.9 = 3 and (int) 4.05 = 4, so the
        // entity is set to x 3.
        if (getMoveContext().getPosition().getX() % 1f != 0f || getMoveContext().getPosition().getY() % 1f != 0f) {
            float snapX = targetX + 1f;
            float snapY = targetY + 1f;
            switch (getMoveContext().getDirection()) {
                case UP:
                    if ((int) (getMoveContext().getPosition().getY() + 1f) != (int) snapY && controller.isStreet((int) getMoveContext().getPosition().getX(), (int) (getMoveContext().getPosition().getY() + 1f))) {
                        snap = true;
                    }
                    break;
                case DOWN:
                    if ((int) getMoveContext().getPosition().getY() != (int) targetY && controller.isStreet((int) getMoveContext().getPosition().getX(), (int) getMoveContext().getPosition().getY())) {
                        snap = true;
                    }
                    break;
                case LEFT:
                    if ((int) getMoveContext().getPosition().getX() != (int) targetX && controller.isStreet((int) getMoveContext().getPosition().getX(), (int) getMoveContext().getPosition().getY())) {
                        snap = true;
                    }
                    break;
                case RIGHT:
                    if ((int) (getMoveContext().getPosition().getX() + 1f) != (int) snapX && controller.isStreet((int) (getMoveContext().getPosition().getX() + 1f), (int) getMoveContext().getPosition().getY())) {
                        snap = true;
                    }
                    break;
                default:
                    break;
            }
        }
        return snap;
    }

    /**
     * Moves the entity based on current direction and speed.
     * @param timeStep Seconds passed since last frame.
     * @return true if movement was applied.
     */
    protected boolean move(float timeStep) {
        float targetX = getMoveContext().getPosition().getX();
        float targetY = getMoveContext().getPosition().getY();
        // UP adds to Y and DOWN subtracts from it. A step is speed times timeStep, e.g. 4 * 0.016
        // = 0.064 cells. Any other direction moves nothing and returns false.
        switch (getMoveContext().getDirection()) {
            case UP:
                targetY += getMoveContext().getSpeed() * timeStep;
                break;
            case DOWN:
                targetY -= getMoveContext().getSpeed() * timeStep;
                break;
            case LEFT:
                targetX -= getMoveContext().getSpeed() * timeStep;
                break;
            case RIGHT:
                targetX += getMoveContext().getSpeed() * timeStep;
                break;
            default:
                return false;
        }
        return tryMove(targetX, targetY);
    }

    /**
     * Returns the collected path nodes.
     * @return ArrayList with path entries.
     */
    public ArrayList getPath() {
        return getMoveContext().getBoundsCorners();
    }
}
