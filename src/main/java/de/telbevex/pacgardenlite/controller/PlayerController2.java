package de.telbevex.pacgardenlite.controller;

import de.telbevex.pacgardenlite.game.GhostActor;
import de.telbevex.pacgardenlite.model.Direction;
import de.telbevex.pacgardenlite.core.GameState;
import de.telbevex.pacgardenlite.core.SoundManager;
import de.telbevex.pacgardenlite.render.Border;
import de.telbevex.pacgardenlite.render.Vec2;

public class PlayerController2 extends MovingEntity {

	private GameState state;
	private SoundManager sound;
	private GhostActor mover; // Reference to own Entity

	// Constructor for Creating a player
	public PlayerController2(Vec2 start, PlayerController config) {
		state = GameState.getInstance(); // Singelton Instance
		sound = SoundManager.getInstance(); // Singelton Instance
		mover = new GhostActor(start, config);
	}

	// Set the character on the proper coordinate points (grid) to prevent odd
	// offsets
	private void steerIfAligned() {
		float curX = mover.getPosition().getX(); // Current x coordinate
		float curY = mover.getPosition().getY(); // Current y coordinate

		Direction curDir = mover.getDirection();
		Direction newDir = mover.getTargetDirection();

		// canTurn returns false for a null target, so newDir below is never null.
		if (canTurn()) {
			// && binds tighter than ||. The turn happens on a reversal, on an exact grid point, or
			// while standing (FRONT).
			if (Direction.opposite(newDir) == curDir || ((curY % 1) == 0)
					&& ((curX % 1) == 0) || curDir == Direction.FRONT) {
				mover.setDirection(newDir); // Set direction if the Direction is
											// opposite
											// or at the point of an intersect
				mover.setTargetDirection(null); // Reset the target Direction
												// after
												// turn
			}
		}
	}

	// Necessary to prevent a sprite from turning face down a wall
	private boolean canTurn() {
		boolean rightAngled = false;

		if (mover.getTargetDirection() != null) {
			PlayerController config = mover.getConfig();
			Direction newDir = mover.getTargetDirection();
			Border turnBox = new Border(mover.getCollisionBox());
			// Probes half a tile toward the wanted direction, so a turn into a wall is refused.
			turnBox.moveBy(newDir, 0.5f);

			if (config.isWalkable(turnBox)) {
				rightAngled = true;
			}
		} else {
			rightAngled = false;
		}
		return rightAngled;
	}

	@Override
	public de.telbevex.pacgardenlite.game.MovingEntity getMoveContext() {
		return getMover();
	}

	// Prepare Player before launching the game
	public void onInput(Vec2 startingPosition) {
		// Also sets the last position, which respawn returns to.
		mover.setLastPosition(startingPosition);
		mover.setPosition(startingPosition);
		mover.setDirection(Direction.FRONT);
		mover.setTargetDirection(null);
		mover.setSpeed(4.0f);
		mover.setAnimated(true);
	}

	// Called in the InputController
	public void queueTurn(Direction direction) {
		mover.setTargetDirection(direction);
	}

	// Core of the Update Cycle
	public void update(float delta) {

		if (mover.isEnabled()) {
			steerIfAligned();

			Vec2 oldPos = mover.getPosition();

			// Faces FRONT only when move fails, the position is unchanged, and the player is not
			// already facing FRONT.
			if (!move(delta) && oldPos.compare(mover.getPosition()) == 0
					&& mover.getDirection() != Direction.FRONT) { // Faces front
																	// when the
																	// player
																	// could not
																	// move
				mover.setDirection(Direction.FRONT);
			}
		}

		// Re-enables the animation once enough movement has accumulated
		if (!mover.isAnimated()) {
			// Example: speed 4, delta 0.05 adds 0.2 per frame, so the animation turns back on in
			// the fourth frame.
			if (state.getChompDistance() > 0.5f) {
				mover.setAnimated(true);
				state.setChompDistance(0);
			} else {
				state.addChompDistance(mover.getSpeed() * delta);
			}
		}

		// Leaves armour mode when no armour is left
		if (mover.isArmoured() && state.getArmour() <= 0) {
			mover.setArmoured(false);
		}

		// Back to normal speed when the speed timers run out
		if (mover.getSpeed() != 4.0f) {

			// speedTimer has priority. slowTimer only counts down once speedTimer is 0.
			if (state.getSpeedTimer() > 0) {
				state.reduceSpeedTimer(delta);
				if (state.getSpeedTimer() <= 0) {
					mover.setSpeed(4.0f);
					state.setSpeedTimer(0);
				}
			} else if (state.getSlowTimer() > 0) {
				state.reduceSlowTimer(delta);
				if (state.getSlowTimer() <= 0) {
					mover.setSpeed(4.0f);
					state.setSlowTimer(0);
				}
			}
		}
		// beamTime counts up once startBeamEffect starts it. Only reset sets it back to 0.
		if (state.getBeamTime() > 0) {
			state.addBeamTime(delta);
			mover.loadEyesAnimation();
		}
	}

	// Reset the Player to the starting values
	public void reset() {
		// Disabling skips steering and moving in update until respawn.
		mover.setEnabled(false);
		state.decrementLives();

		state.setSpeedTimer(0);
		state.setSlowTimer(0);
		state.setBeamTime(0);
		state.setRocketTimer(0);
		state.setExplosionTime(0);

		sound.stopRocketSounds();
		sound.stopGreensleevesMusic();

		com.badlogic.gdx.h.d.d(700);
		sound.playDeathSound();

		animateDeath();
	}

	// Resets the Players position to his starting position
	public void respawn() {
		mover.setPosition(mover.getLastPosition());
		mover.setDirection(Direction.FRONT);
		mover.setTargetDirection(null);
		mover.setSpeed(4.0f);
		mover.setEnabled(true);
		mover.setAnimated(true);
	}

	public void animateDeath() {
		mover.loadDeathFrame();
	}

	// Starts the beam timer and updates the eyes position
	public void startBeamEffect() {
		state.setBeamTime(0.001f);
		mover.updateEyesPosition();
	}

	public GhostActor getMover() {
		return mover;
	}
}
