/*
 * Steers one ghost, held as a PlayerActor, through a cycle. start puts it at its last position,
 * stunned with its siren on. update then fades the alpha in GameState until the siren goes off,
 * and descend lowers the ghost until it crosses a whole tile. From then on each whole-tile
 * position calls decideMove, which either chases or flees the player by squared distance or picks
 * a random open direction; stop kills the ghost, and start and stop raise and lower the active
 * ghost count.
 */
package de.telbevex.pacgardenlite.controller;

import de.telbevex.pacgardenlite.game.PlayerActor;
import de.telbevex.pacgardenlite.model.Direction;
import de.telbevex.pacgardenlite.core.GameState;
import de.telbevex.pacgardenlite.level.PositionedSprite;
import de.telbevex.pacgardenlite.render.Vec2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

public class GhostAi extends MovingEntity {

	private GameState settings;

	private PlayerActor mover;
	/**
	 * Scratch vector reused by every targetTileFor call; each call overwrites it, so a result must
	 * be used before the next call.
	 */
	private Vec2 target;
	/**
	 * Equal distances share one key, so only the last direction with that distance stays in the
	 * map.
	 */
	private TreeMap candidates; // Map with the desired direction and the distance to the player as a key

	public GhostAi(Vec2 start, PlayerController config, int id, boolean creation) {
		settings = GameState.getInstance(); // Singelton Instanz
		mover = new PlayerActor(start, config, id, creation);
		target = new Vec2(0f, 0f);
		candidates = new TreeMap();
	}

	// Consider different Directions of the Character
	private Vec2 targetTileFor(Direction dir) {
		Vec2 targetTile = target;

		switch (dir) {
		case UP:
			target.setPosition(mover.getPosition().getX(), mover.getPosition().getY() + 1);
			targetTile = target;
			break;
		case DOWN:
			target.setPosition(mover.getPosition().getX(), mover.getPosition().getY() - 1);
			targetTile = target;
			break;
		case RIGHT:
			target.setPosition(mover.getPosition().getX() + 1, mover.getPosition().getY());
			targetTile = target;
			break;
		case LEFT:
			target.setPosition(mover.getPosition().getX() - 1, mover.getPosition().getY());
			targetTile = target;
			break;
		case FRONT:
			// FRONT yields the ghost's own tile.
			target.setPosition(mover.getPosition().getX(), mover.getPosition().getY());
			targetTile = target;
			break;
		}
		return targetTile;
	}

	// Calculates which path to take
	private void chooseDirection(Vec2 playerPosition) {
		ArrayList dirList = mover.getConfig().getAvailableDirections(this);
		float xTarget = playerPosition.getX();
		float yTarget = playerPosition.getY();

		// An empty list means no open direction; the ghost is then placed one unit below its last
		// position in y instead of turning.
		if (dirList.size() == 0) {
			Vec2 wrongPlace = mover.getLastPosition();
			mover.setPositionXY(wrongPlace.getX(), wrongPlace.getY() - 1);
		} else {
			candidates.clear(); // Necessary because the Map still has old values

			for (Iterator<Direction> i = dirList.iterator(); i.hasNext();) {
				Direction dir = i.next();
				Vec2 target = targetTileFor(dir);
				double xDiff = Math.pow(Math.abs(xTarget - target.getX()), 2);
				double yDiff = Math.pow(Math.abs(yTarget - target.getY()), 2);
				double distance = yDiff + xDiff; // a squared + b squared = c
													// squared
				candidates.put(distance, dir);
			}

			// Keys iterate in ascending order, so shortest stays at the first key and longest ends
			// at the last. With the ghost at (5,5), the player at (8,5) and UP and RIGHT open,
			// UP's tile (5,6) gives 9+1=10 and RIGHT's tile (6,5) gives 4+0=4; hunting takes
			// RIGHT, otherwise UP.
			double shortest = (Double) candidates.firstKey();
			double longest = (Double) candidates.firstKey();

			for (Iterator i = candidates.keySet().iterator(); i.hasNext();) {
				double curKey = (double) i.next();
				if (curKey < shortest) {
					shortest = curKey;
				} else if (curKey > longest) {
					longest = curKey;
				}
			}

			if (settings.isHunting()) {
				mover.setDirection((Direction) candidates.get(shortest));
			} else {
				mover.setDirection((Direction) candidates.get(longest));
			}
		}
	}

	// Decides between targeted and random movement
	private void decideMove(Vec2 playerPosition) {
		double dice = Math.random();
		// With a chase chance of 0.7, about 70 percent of decisions use distances and the rest a
		// random open direction.
		if (dice < settings.getChaseChance())
			chooseDirection(playerPosition);
		else
			moveRandomly();
	}

	// Moves down if beaten
	public void descend(float delta, PositionedSprite castle, Vec2 playerPosition) {
		if (!mover.isSirenOn()) {
			// Falls at 2.1 units per second: from y=3.06 with delta 0.016 the ghost goes to
			// 3.0264, and the next step would reach 2.9928.
			float verticalDown = mover.getPosition().getY() - 2.1f * delta;
			mover.setPositionXY(mover.getPosition().getX(), verticalDown);
			float verticalNext = verticalDown - 2.1f * delta;
			// The step that would cross a whole number ends the descent: here (int) gives 3
			// against 2, so y snaps to Math.round(2.9928)=3, the stun ends, the castle sprite
			// changes and a first move is chosen. Subtracting the small amount makes a value
			// exactly on a whole number count as below it.
			if ((int) (verticalDown - 0.00001f) > (int) (verticalNext - 0.00001f)) {
				mover.setPositionXY(mover.getPosition().getX(),
						Math.round(verticalNext));
				mover.setStunned(false);
				castle.updateSprite(false, true);
				decideMove(playerPosition);
			}
		}
	}

	// Picks a random available direction
	private void moveRandomly() {
		ArrayList dirList = mover.getConfig().getAvailableDirections(this);
		int randomDir = (int) (Math.random() * dirList.size());

		if (dirList.size() == 0) {
			Vec2 wrongPlace = mover.getLastPosition();
			mover.setPositionXY(wrongPlace.getX(), wrongPlace.getY() - 1);
		} else {
			mover.setDirection((Direction) dirList.get(randomDir));
		}
	}

	@Override
	public de.telbevex.pacgardenlite.game.MovingEntity getMoveContext() {
		return getMover();
	}

	// Per-frame update of the ghost
	public void update(float delta, PositionedSprite castle, Vec2 playerPosition) {
		if (!mover.isStunned()) {

			// Decisions happen only on exact whole-tile coordinates, so between tiles the ghost
			// keeps its direction while move runs every unstunned frame.
			if (mover.getPosition().getX() % 1 == 0
					&& mover.getPosition().getY() % 1 == 0) {
				decideMove(playerPosition);
			}
			move(delta);
		} else {
			if (!mover.isSirenOn()) {
				descend(delta, castle, playerPosition);
			} else {
				// Every stunned ghost with its siren on reduces the same alpha held in GameState.
				settings.reduceAlpha(delta);
				if (settings.getAlpha() <= 0) { 	// Sets the Ghost back to normal after a
													// few seconds
					mover.setSirenOn(false);
				}
			}
		}
	}

	// Puts the ghost back to its last position and revives it
	public void start(PositionedSprite castle) {
		// Stunned plus siren on sends the ghost through the alpha fade in update first; it
		// descends only after the siren goes off.
		mover.setPosition(mover.getLastPosition());
		mover.setStunned(true);
		mover.setSirenOn(true);
		castle.updateSprite(true, false);
		mover.setAlive(true);
		settings.incrementActiveGhosts();
		mover.randomizeSeed();
		mover.loadWalkAnimation();
		mover.loadDeathAnimation();
	}

	// Kills the ghost and puts it back to its last position
	public void stop(PositionedSprite castle) {
		mover.setAlive(false);
		mover.startDeath();
		mover.setPosition(mover.getLastPosition());

		if (mover.isStunned()) {
			castle.updateSprite(false, true);
		}
		settings.decrementActiveGhosts();
	}

	public PlayerActor getMover() {
		return mover;
	}

	// True while the death timer is still running
	public boolean isDying() {
		return mover.getDeathTimer() > 0;
	}
}
