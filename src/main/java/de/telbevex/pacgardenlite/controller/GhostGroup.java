package de.telbevex.pacgardenlite.controller;

import de.telbevex.pacgardenlite.core.GameState;
import de.telbevex.pacgardenlite.level.PositionedSprite;
import de.telbevex.pacgardenlite.render.Vec2;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Builds and controls a set of ghosts.
 */
public class GhostGroup {

    private GameState gameState = GameState.getInstance();
    private ArrayList ghosts = new ArrayList();

    /**
     * Creates a group of ghosts at the starting tile.
     * @param position The start position for all ghosts.
     * @param controller The controller passed to each ghost.
     */
    public GhostGroup(Vec2 position, PlayerController controller) {
        // Always ten ghosts, indices 0 to 9, each on its own new Vec2 made from the start
        // position.
        for (int index = 0; index < 10; index++) {
            GhostAi ghost = new GhostAi(new Vec2(position), controller, index, false);
            ghost.getMover().setEnemy(true);
            ghosts.add(ghost);
        }
    }

    /**
     * Resets all ghosts to their starting state.
     */
    public void reset() {
        Iterator<GhostAi> it = ghosts.iterator();
        while (it.hasNext()) {
            GhostAi ghost = it.next();
            ghost.getMover().setPosition(ghost.getMover().getLastPosition());
            ghost.getMover().setSpeed(4f);
            ghost.getMover().setAlive(false);
            ghost.getMover().loadWalkAnimation();
            ghost.getMover().loadDeathAnimation();
            ghost.getMover().resetDeathTimer();
        }
    }

    /**
     * Updates the speed for all ghosts.
     * @param speed The speed value to apply.
     */
    public void setSpeed(float speed) {
        Iterator<GhostAi> it = ghosts.iterator();
        while (it.hasNext()) {
            it.next().getMover().setSpeed(speed);
        }
    }

    /**
     * Updates all ghosts and the global release timer.
     * @param timeStep Seconds passed since last frame.
     * @param castle The castle the ghosts leave.
     * @param playerPosition The player's current grid position.
     */
    public void update(float timeStep, PositionedSprite castle, Vec2 playerPosition) {
        Iterator<GhostAi> it = ghosts.iterator();
        while (it.hasNext()) {
            GhostAi ghost = it.next();
            // Only active ghosts run their AI, but every mover is updated each frame, idle ones
            // included.
            if (ghost.getMover().isAlive()) {
                ghost.update(timeStep, castle, playerPosition);
            }
            ghost.getMover().advanceDeath(timeStep);
        }
        // While the ghosts are not hunting, scareTimer is read as time left. At 2 seconds or less
        // the scareEnding flag is raised once. At zero they hunt again, scareEnding is cleared
        // and all ghosts return to speed 4.
        if (!gameState.isHunting()) {
            if (gameState.getScareTimer() <= 0f) {
                gameState.setHunting(true);
                gameState.setScareEnding(false);
                setSpeed(4f);
                refresh();
            } else if (gameState.getScareTimer() <= 2f && !gameState.isScareEnding()) {
                gameState.setScareEnding(true);
                refresh();
            }
        }
        // Ghosts are released one at a time every 3.5 seconds, only while getActiveGhosts is
        // below getGhostLimit. The countdown restarts even when no ghost is idle, and then
        // releaseNext starts nothing.
        if (gameState.getReleaseTimer() > 0f && gameState.getActiveGhosts() < gameState.getGhostLimit()) {
            gameState.reduceReleaseTimer(timeStep);
            if (gameState.getReleaseTimer() <= 0f) {
                releaseNext(castle);
                gameState.setReleaseTimer(3.5f);
            }
        }
    }

    /**
     * Moves all ghosts to a new start position.
     * @param position The respawn position in grid space.
     */
    public void respawn(Vec2 position) {
        Iterator<GhostAi> it = ghosts.iterator();
        while (it.hasNext()) {
            GhostAi ghost = it.next();
            // The last position is set too, so a later reset returns the ghosts here. Unlike
            // reset, this also clears the history.
            ghost.getMover().setLastPosition(position);
            ghost.getMover().setPosition(position);
            ghost.getMover().setSpeed(4f);
            ghost.getMover().setAlive(false);
            ghost.getMover().loadWalkAnimation();
            ghost.getMover().loadDeathAnimation();
            ghost.getMover().resetDeathTimer();
            ghost.getMover().clearHistory();
        }
    }

    /**
     * Activates the next ghost that is still idle.
     * @param castle The castle, opened for the started ghost.
     */
    public void releaseNext(PositionedSprite castle) {
        Iterator<GhostAi> it = ghosts.iterator();
        while (it.hasNext()) {
            GhostAi ghost = it.next();
            // The first idle ghost in list order starts, so ghosts leave in index order, at most
            // one per call.
            if (!ghost.getMover().isAlive()) {
                ghost.start(castle);
                return;
            }
        }
    }

    /**
     * Resets ghost states and targets.
     */
    public void refresh() {
        Iterator<GhostAi> it = ghosts.iterator();
        while (it.hasNext()) {
            GhostAi ghost = it.next();
            ghost.getMover().loadWalkAnimation();
            ghost.getMover().loadDeathAnimation();
        }
    }

    /**
     * Stops all active ghosts.
     * @param castle The castle, passed to each stopped ghost.
     */
    public void stopAll(PositionedSprite castle) {
        Iterator<GhostAi> it = ghosts.iterator();
        while (it.hasNext()) {
            GhostAi ghost = it.next();
            if (ghost.getMover().isAlive()) {
                ghost.stop(castle);
            }
        }
    }

    /**
     * Collects all path nodes of active ghosts.
     * @return ArrayList with path entries.
     */
    public ArrayList gatherActive() {
        // This is empty when no ghost is active.
        ArrayList paths = new ArrayList();
        Iterator<GhostAi> it = ghosts.iterator();
        while (it.hasNext()) {
            GhostAi ghost = it.next();
            if (ghost.getMover().isAlive()) {
                paths.addAll(ghost.getPath());
            }
        }
        return paths;
    }

    /**
     * Returns the list of ghost entities.
     * @return ArrayList with ghost instances.
     */
    public ArrayList getGhosts() {
        return ghosts;
    }
}
