/*
 * Drives the whole app through AppDriver under Robolectric and checks level play: loading level 1,
 * the shape of all five levels' data, steering with keys and swipes, and what each item does when
 * the player runs over it. Every test first calls play, or running, which also starts motion and
 * keeps the ghosts in. play taps the play actor, runs five frames, then takes the GameState
 * singleton, the level map, the player controller and the ghost group from the game screen's
 * fields by name. The helpers pick and touch place actors directly and then advance frames, so the
 * assertions read the state after the game's own update code has run.
 */
package de.telbevex.pacgardenlite;

import static de.telbevex.pacgardenlite.model.Direction.DOWN;
import static de.telbevex.pacgardenlite.model.Direction.FRONT;
import static de.telbevex.pacgardenlite.model.Direction.LEFT;
import static de.telbevex.pacgardenlite.model.Direction.RIGHT;
import static de.telbevex.pacgardenlite.model.Direction.UP;
import static org.junit.Assert.*;

import android.view.KeyEvent;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import de.telbevex.pacgardenlite.controller.GhostAi;
import de.telbevex.pacgardenlite.controller.GhostGroup;
import de.telbevex.pacgardenlite.controller.LevelController;
import de.telbevex.pacgardenlite.controller.PlayerController2;
import de.telbevex.pacgardenlite.core.GameState;
import de.telbevex.pacgardenlite.core.GameTextures;
import de.telbevex.pacgardenlite.core.SoundManager;
import de.telbevex.pacgardenlite.game.GhostActor;
import de.telbevex.pacgardenlite.game.LevelMap;
import de.telbevex.pacgardenlite.game.PlayerActor;
import de.telbevex.pacgardenlite.items.Item;
import de.telbevex.pacgardenlite.items.ItemFactory;
import de.telbevex.pacgardenlite.level.LevelData;
import de.telbevex.pacgardenlite.level.LevelLoader;
import de.telbevex.pacgardenlite.level.PathNode;
import de.telbevex.pacgardenlite.level.Tile;
import de.telbevex.pacgardenlite.model.Direction;
import de.telbevex.pacgardenlite.model.TileType;
import de.telbevex.pacgardenlite.render.Vec2;
import de.telbevex.pacgardenlite.slots.Playfield;
import de.telbevex.pacgardenlite.slots.Slot;

/** Issue 6, items 1-3: level 1 and the level data, steering, the items. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class GamePlayTest {
	/**
	 * Set by play() in every test; a test must call play or running before it uses any of these
	 * fields.
	 */
	private AppDriver app;
	private GameState state;
	private LevelMap map;
	private PlayerController2 pacman;
	private GhostGroup ghosts;

	@Test
	public void playLoadsLevelOneWithItsItemsTreesPlayerAndGhosts() {
		play();
		assertEquals(de.telbevex.pacgardenlite.model.GameState.WaitToStart, state.getState());
		assertEquals(1, state.getLevelNumber());
		// Both arrays are 18 rows of 32 columns, indexed [row][column], with row 0 at the top.
		int[][] tiles = LevelData.getLevel1TileTypes(), items = LevelData.getLevel1ItemTypes();
		Vec2 start = map.getStartPosition();
		for (int y = 0; y < 18; y++)
			for (int x = 0; x < 32; x++) {
				// Data rows run downward while map cells count y upward, so row y is cell y 17 -
				// y; for example, row 0 is map row 17.
				Vec2 cell = new Vec2(x, 17 - y);
				// Only tile value 0 counts as street; every other value must give a non-street
				// tile.
				boolean street = tiles[y][x] == 0;
				assertEquals(street, map.getTileAt(cell).getType() == TileType.Street);
				Item item = map.getPelletAt(cell);
				// Non-street cells and the start cell carry no item, even where the data lists
				// one. Everywhere else the item's enum ordinal must equal the data value.
				if (!street || cell.compare(start) == 0)
					assertNull(item);
				else
					assertEquals(items[y][x], item.getType().ordinal());
			}
		// the trees are drawn into the level's background at their cells
		Pixmap background = pixmap(map.getExitSprite().getRegion().getTexture());
		// Each spec is {tree kind, cell x, cell y}. Pixel (20, 20) of the tree art must appear at
		// the same offset in its 40 px cell, with y flipped for pixmap rows, so a tree at cell (3,
		// 15) is checked at pixel (140, 100).
		for (float[] tree : LevelData.getLevel1SpriteSpecs()) {
			Texture art = GameTextures.getInstance().getTreeSprite((int) tree[0]);
			// libGDX texture data must be prepared before consumePixmap hands out its pixels.
			art.getTextureData().prepare();
			assertEquals(art.getTextureData().consumePixmap().getPixel(20, 20),
					background.getPixel((int) tree[1] * 40 + 20, (17 - (int) tree[2]) * 40 + 20));
		}
		// the pearl and armour bars lie behind their slots; once drawn, the pixmaps are released
		Playfield hud = map.getPlayfield();
		// Pixel (55, 20) of each bar texture is taken as that bar's colour.
		Texture[] bars = { GameTextures.getInstance().getPearlLineBackground(), GameTextures.getInstance().getArmourLineBackground() };
		Slot[][] slots = { hud.getPearlSlots(), hud.getArmourSlots() };
		for (int i = 0; i < 2; i++) {
			bars[i].getTextureData().prepare();
			int bar = bars[i].getTextureData().consumePixmap().getPixel(55, 20);
			for (Slot slot : slots[i])
				for (int corner = 0; corner < 4; corner++)
					assertEquals(bar, background.getPixel(slot.getSprite().getX() + corner % 2 * 7, 719 - slot.getSprite().getY() - corner / 2 * 21));
		}
		// Once drawing is done, the background pixmap and the tile image's pixmap have both been
		// released.
		assertTrue(background.isDisposed());
		assertTrue(pixmap(map.getTileAt(new Vec2(31, 0)).getImage().getRegion().getTexture()).isDisposed());
		// The player starts on the start cell; all ten ghosts wait on the exit cell and none is
		// alive until released.
		assertEquals(0, start.compare(pacman.getMover().getPosition()));
		assertEquals(10, ghosts.getGhosts().size());
		for (Object ghost : ghosts.getGhosts()) {
			assertEquals(0, map.getExitPosition().compare(((GhostAi) ghost).getMover().getPosition()));
			assertFalse(((GhostAi) ghost).getMover().isAlive());
		}
	}

	@Test
	public void levelDataHoldsFiveDistinctLevelsOnOneStreetNetworkEach() throws Exception {
		play();
		LevelLoader loader = new LevelLoader();
		Set<String> levels = new HashSet<>();
		Set<Integer> kinds = new HashSet<>();
		for (int n = 1; n <= 5; n++) {
			// data() looks the arrays up by method name, so getLevel1TileTypes through
			// getLevel5TileTypes and their item and sprite getters must all exist.
			int[][] tiles = (int[][]) data(n, "TileTypes"), items = (int[][]) data(n, "ItemTypes");
			// Adding each grid's deep string to a set fails on a duplicate, so the five layouts
			// must all differ.
			assertTrue(levels.add(java.util.Arrays.deepToString(tiles)));
			assertEquals(18, tiles.length);
			assertEquals(18, items.length);
			int streets = 0;
			for (int y = 0; y < 18; y++) {
				assertEquals(32, tiles[y].length);
				assertEquals(32, items[y].length);
				for (int x = 0; x < 32; x++) {
					int tile = tiles[y][x], item = items[y][x];
					// Columns 28 to 31 must hold 14; every other cell holds 0 or 7. The failure
					// message names the level and cell, for example 3:29,4.
					assertTrue(n + ":" + x + "," + y, x >= 28 ? tile == 14 : tile == 0 || tile == 7);
					// Item values lie in 0..10, and only street cells may hold a value other than
					// 0.
					assertTrue(item >= 0 && item <= 10 && (tile == 0 || item == 0));
					if (tile == 0) {
						streets++;
						// kinds gathers the item values found on streets across all five levels;
						// the check comes after the loop.
						kinds.add(item);
					}
				}
			}
			// Each tree spec must name a tree sprite that exists and must sit on a cell of value
			// 7, using the same y flip as the map.
			for (float[] tree : (float[][]) data(n, "SpriteSpecs")) {
				assertNotNull(GameTextures.getInstance().getTreeSprite((int) tree[0]));
				assertEquals(7, tiles[17 - (int) tree[2]][(int) tree[1]]);
			}
			// one network: every street cell is reached from the start cell, and so are the cells
			// below the ghost exit and level 5's beam ends
			LevelMap level = loader.loadLevel(n);
			Set<Integer> reached = new HashSet<>();
			// Cells are keyed x * 100 + y, the same key that cell() builds.
			flood(level, level.getStartPosition().getX(), level.getStartPosition().getY(), reached);
			// flood only adds street cells, so equal counts mean every street cell was reached
			// from the start.
			assertEquals(streets, reached.size());
			Vec2 exit = level.getExitPosition();
			// The exit may lie between two cells. For x = 14.5 the loop checks columns 14 and 15,
			// one row below the exit.
			for (int x = (int) exit.getX(); x <= Math.ceil(exit.getX()); x++)
				assertTrue(reached.contains(x * 100 + (int) exit.getY() - 1));
			for (Object node : level.getBeams())
				assertTrue(reached.contains(cell(((PathNode) node).getStart())) && reached.contains(cell(((PathNode) node).getEnd())));
			// Only level 5 has beams, and it has exactly two.
			assertEquals(n == 5 ? 2 : 0, level.getBeams().size());
		}
		// Every value from 0 to 10 appears on some street in some level.
		assertEquals(11, kinds.size());
	}

	@Test
	public void firstDirectionStartsPlayQueuedTurnWaitsForACrossingAndWallsStop() {
		play();
		// The first arrow key switches the game from WaitToStart to Running and sets the player
		// moving right.
		app.key(KeyEvent.KEYCODE_DPAD_RIGHT);
		assertEquals(de.telbevex.pacgardenlite.model.GameState.Running, state.getState());
		// The turn is only queued, because the player is between two cells.
		app.swipe(640, 400, 650, 500); // up, while between the cells (14, 12) and (15, 12)
		app.seconds(0.1f);
		GhostActor player = pacman.getMover();
		// After 0.1 s the player is still on row 12 and past x 14.2, so the queued turn has not
		// yet been taken.
		assertEquals(12f, player.getPosition().getY(), 0f);
		assertTrue(player.getPosition().getX() > 14.2f);
		// the turn is taken at the crossing (15, 12); the hedge at (15, 17) stops the player
		app.seconds(2);
		assertEquals(15f, player.getPosition().getX(), 0f);
		assertEquals(16f, player.getPosition().getY(), 0f);
		// Once the hedge stops it, the player faces FRONT.
		assertEquals(FRONT, player.getDirection());
	}

	@Test
	public void coinsStarsAndMoneyAddTheirPointsAndAHeartALife() {
		running();
		// pick returns the score change of the frame in which the item vanished: 1, 30, 10, 15 and
		// 50 for the items at these cells.
		assertEquals(1, pick(2, 16, RIGHT));
		assertEquals(30, pick(6, 16, RIGHT));
		assertEquals(10, pick(3, 8, RIGHT));
		assertEquals(15, pick(24, 8, RIGHT));
		assertEquals(50, pick(4, 4, RIGHT));
		int lives = state.getLives();
		// The item at (13, 1) scores nothing but adds one life.
		assertEquals(0, pick(13, 1, RIGHT));
		assertEquals(lives + 1, state.getLives());
	}

	@Test
	public void pearlFrightensAndSlowsTheGhostsFor15sAndItsBarRunsDown() {
		running();
		PlayerActor ghost = ((GhostAi) ghosts.getGhosts().get(0)).getMover();
		// This animation is taken as the frightened look. It is compared by identity with the
		// ghost's walkAnimation field.
		Object frightened = GameTextures.getInstance().getGhostAnimation(false, 0);
		assertNotSame(frightened, AppDriver.get(ghost, "walkAnimation"));
		pick(1, 2, DOWN);
		Playfield hud = map.getPlayfield();
		assertSame(frightened, AppDriver.get(ghost, "walkAnimation"));
		for (Object each : ghosts.getGhosts())
			assertEquals(2f, ((GhostAi) each).getMover().getSpeed(), 0f);
		// Ten slots are full at pickup. Ten remain after 1.4 s and eight after 3.1 s, which fits
		// one slot every 1.5 s over 15 s.
		assertEquals(10, hud.countPearlSlots());
		app.seconds(1.4f);
		assertEquals(10, hud.countPearlSlots());
		app.seconds(1.7f);
		assertEquals(8, hud.countPearlSlots());
		// a ghost touched now is stopped for 100 points
		int score = state.getScore();
		// While frightened, the ghost that touches the player is stopped instead of the player.
		touch();
		assertFalse(ghost.isAlive());
		assertEquals(score + 100, state.getScore());
		assertTrue(pacman.getMover().isEnabled());
		// 3.1 + 12.2 = 15.3 s is past the 15 s, so the bar is empty and the ghost's speed and look
		// are back to normal.
		app.seconds(12.2f);
		assertEquals(0, hud.countPearlSlots());
		assertEquals(4f, ghost.getSpeed(), 0f);
		assertNotSame(frightened, AppDriver.get(ghost, "walkAnimation"));
	}

	@Test
	public void speedPillAndSlowPillSetTheSpeedForTheirTime() {
		running();
		GhostActor player = pacman.getMover();
		// The item at (24, 13) drops the speed from 4 to 2 for about 5 s: still 2 at 4.8 s, back
		// to 4 by 5.2 s.
		pick(24, 13, RIGHT);
		assertEquals(2f, player.getSpeed(), 0f);
		app.seconds(4.8f);
		assertEquals(2f, player.getSpeed(), 0f);
		app.seconds(0.4f);
		assertEquals(4f, player.getSpeed(), 0f);
		// The item at (3, 13) raises the speed to 6 for about 15 s: still 6 at 14.8 s, back to 4
		// by 15.2 s.
		pick(3, 13, LEFT);
		assertEquals(6f, player.getSpeed(), 0f);
		app.seconds(14.8f);
		assertEquals(6f, player.getSpeed(), 0f);
		app.seconds(0.4f);
		assertEquals(4f, player.getSpeed(), 0f);
	}

	@Test
	public void armourFillsAtMostThreeRowsAndEachRowSavesThePlayerOnce() {
		running();
		GhostActor player = pacman.getMover();
		// The player's normal texture, compared by identity after the armour is gone.
		Object normal = player.getSprite().getRegion().getTexture();
		Playfield hud = map.getPlayfield();
		// Three more value 9 items are put on (2..4, 16) through ItemFactory, so four armour
		// pickups are available.
		for (int x = 2; x <= 4; x++)
			map.getPellets().put(new Vec2(x, 16), ItemFactory.getInstance().createItem(9, new Vec2(x, 16)));
		assertEquals(15, pick(21, 6, RIGHT));
		assertEquals(3, filled(hud.getArmourSlots()));
		assertNotSame(normal, player.getSprite().getRegion().getTexture()); // the armoured look
		for (int x = 2; x <= 4; x++)
			pick(x, 16, RIGHT);
		// After all four pickups only nine slots, three rows, are filled and the armour count is
		// 3.
		assertEquals(9, filled(hud.getArmourSlots()));
		assertEquals(3, state.getArmour());
		app.seconds(2.5f); // the player stops at the hedge, off the coins
		// Each touch costs one row of three slots, scores 100 and leaves the player enabled, with
		// 2, then 1, then 0 rows left.
		for (int rows = 2; rows >= 0; rows--) {
			int score = state.getScore();
			touch();
			assertTrue(player.isEnabled());
			assertEquals(score + 100, state.getScore());
			assertEquals(rows * 3, filled(hud.getArmourSlots()));
		}
		// One more frame is needed before the player's normal look returns.
		app.frames(1);
		assertSame(normal, player.getSprite().getRegion().getTexture());
		// With no armour left, the next touch disables the player.
		touch();
		assertFalse(player.isEnabled());
	}

	@Test
	public void rocketStopsEveryActiveGhost1point7sAfterPickupAndDelaysTheNextRelease() {
		running();
		PlayerActor[] out = new PlayerActor[2];
		for (int i = 0; i < 2; i++) { // two ghosts out, far from the rocket's street
			GhostAi ghost = (GhostAi) ghosts.getGhosts().get(i);
			// start(castle) releases the ghost; it is then moved to (1, 16) or (26, 16).
			ghost.start(map.getCastle());
			out[i] = ghost.getMover();
			out[i].setPosition(new Vec2(i == 0 ? 1 : 26, 16));
		}
		// The explosion sound's last volume, read from its field by name, shows whether it has
		// played.
		Sound explosion = AppDriver.get(SoundManager.getInstance(), "rocketExplosionSound");
		assertEquals(30, pick(13, 2, RIGHT));
		// At 1.5 s the ghosts are unharmed and the sound is silent. By 1.9 s every ghost that was
		// out is stopped, the active count is 0, the sound has played and the release timer stands
		// at 5.
		app.seconds(1.5f);
		assertTrue(out[0].isAlive() && out[1].isAlive());
		assertEquals(0f, explosion.getLastVolume(), 0f);
		app.seconds(0.4f);
		assertFalse(out[0].isAlive() || out[1].isAlive());
		assertEquals(0, state.getActiveGhosts());
		assertTrue(explosion.getLastVolume() > 0);
		assertTrue(state.getExplosionTime() > 0); // the explosion's animation runs
		assertEquals(5f, state.getReleaseTimer(), 0f);
		assertTrue(pacman.getMover().isEnabled());
	}

	/** Starts the app and taps PLAY; the game waits for the first direction. */
	private void play() {
		app = AppDriver.start();
		// The playButton field is read by name and tapped; the five frames let the loading step
		// switch to GameScreen.
		app.tap((b_2) AppDriver.get(app.screen(), "playButton")).frames(5);
		assertTrue(app.screen() instanceof GameScreen);
		state = GameState.getInstance();
		// The tests read the LevelMap held by the screen's LevelController.
		map = ((LevelController) AppDriver.get(app.screen(), "level")).getLevel();
		pacman = AppDriver.get(app.screen(), "pacman");
		ghosts = AppDriver.get(app.screen(), "ghosts");
	}

	/** Play started with the up key; no ghost may come out by itself (ghosts move randomly). */
	private void running() {
		play();
		app.key(KeyEvent.KEYCODE_DPAD_UP);
		// A ghost limit of 0 keeps every ghost in, so random ghost moves cannot disturb pick or
		// touch.
		state.setGhostLimit(0);
	}

	/** Sets the player one cell before (x, y) heading there; returns the points of that item. */
	private int pick(int x, int y, Direction dir) {
		Vec2 cell = new Vec2(x, y);
		assertNotNull(map.getPelletAt(cell));
		// (dx, dy) is one step in dir: RIGHT (1, 0), LEFT (-1, 0), UP (0, 1), DOWN (0, -1), and
		// (0, 0) for any other direction. So pick(6, 16, RIGHT) starts at (5, 16).
		int dx = dir == RIGHT ? 1 : dir == LEFT ? -1 : 0, dy = dir == UP ? 1 : dir == DOWN ? -1 : 0;
		pacman.getMover().setPosition(new Vec2(x - dx, y - dy));
		pacman.queueTurn(dir);
		int gain = 0;
		// Up to 40 frames run until the item is gone. gain keeps only the last frame's score
		// change, the frame that took the item.
		for (int i = 0; i < 40 && map.getPelletAt(cell) != null; i++) {
			int score = state.getScore();
			app.frames(1);
			gain = state.getScore() - score;
		}
		// Fails if 40 frames were not enough to reach the item.
		assertNull(map.getPelletAt(cell));
		return gain;
	}

	/** Lets ghost 0 out onto the player's cell for a frame. */
	private void touch() {
		GhostAi ghost = (GhostAi) ghosts.getGhosts().get(0);
		ghost.start(map.getCastle());
		// The released ghost is placed on the player's position, so the next frame registers the
		// touch.
		ghost.getMover().setPosition(pacman.getMover().getPosition());
		app.frames(1);
	}

	private static int filled(Slot[] slots) {
		int count = 0;
		for (Slot slot : slots)
			count += slot.isFilled() ? 1 : 0;
		return count;
	}

	private static Pixmap pixmap(Object texture) {
		return ((Texture) texture).getTextureData().consumePixmap();
	}

	/**
	 * Calls LevelData's static getLevel<n><what>, for example getLevel3SpriteSpecs; the null
	 * target is fine because the method is static.
	 */
	private static Object data(int level, String what) throws Exception {
		return LevelData.class.getMethod("getLevel" + level + what).invoke(null);
	}

	private static int cell(Vec2 v) {
		// Unique while y stays below 100: cell (14, 11) gives 1411.
		return (int) v.getX() * 100 + (int) v.getY();
	}

	private static void flood(LevelMap level, float x, float y, Set<Integer> reached) {
		// x outside 0..31 or y outside 0..17 ends the recursion before getTileAt is asked.
		Tile tile = x < 0 || y < 0 || x > 31 || y > 17 ? null : level.getTileAt(new Vec2(x, y));
		// reached.add doubles as the visited check, so each street cell is entered once and
		// non-street cells are never added.
		if (tile == null || tile.getType() != TileType.Street || !reached.add((int) x * 100 + (int) y))
			return;
		flood(level, x + 1, y, reached);
		flood(level, x - 1, y, reached);
		flood(level, x, y + 1, reached);
		flood(level, x, y - 1, reached);
	}
}
