/*
 * Holds every texture, animation and font of the game behind one lazily created instance. A screen
 * calls its load method when it shows, and that method records every texture it creates in the
 * screen's own list. The matching dispose method calls c() on exactly those recorded textures, and
 * the getters only read fields set by the most recent load. Fields that several screens share
 * (backButton, buttonSprite, the items map) point at whichever load ran last, while each list
 * still keeps its own copy. Game art comes from single files and from sprite sheets cut into frame
 * regions.
 */
package de.telbevex.pacgardenlite.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.e;

import de.telbevex.pacgardenlite.items.ItemType;
import de.telbevex.pacgardenlite.model.Direction;
import de.telbevex.pacgardenlite.model.TileType;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Textures, animations and fonts of all screens (placeholder art under assets/rc/gfx). Each screen
 * loads its set when shown and disposes it when hidden. Only one screen shows at a time, so a
 * texture two screens use is simply loaded by both.
 */
public class GameTextures {

	/**
	 * Created on the first getInstance call and kept afterwards; AppDriver.start sets it back to
	 * null by reflection so that each test begins with a fresh instance.
	 */
	private static GameTextures instance;

	// What each screen's load created, for its dispose
	private final List<Texture> menuTextures = new ArrayList<>();
	private final List<Texture> optionsTextures = new ArrayList<>();
	private final List<Texture> helpTextures = new ArrayList<>();
	private final List<Texture> fullVersionTextures = new ArrayList<>();
	private final List<Texture> gameTextures = new ArrayList<>();

	// Fonts read no file and live as long as the game
	private final e smallFont = font(1f);
	/**
	 * The three fonts use scales 1, 2 and 3 and are built by the field initialisers, so no dispose
	 * method ever reaches them.
	 */
	private final e largeFont = font(2f);
	private final e hugeFont = font(3f);

	// Menus
	private Texture mainMenuBackground, loadingScreen, buttonSprite, fullVersionButton, optionsButton, helpButton;
	private Texture optionsMenuBackground, helpMenuBackground, fullVersionBackground, backButton, getItNowButton;
	private Texture sliderBackground, sliderKnob, sliderKnobDown, gameOverMenuSprite, inGameMenuSprite;

	// Game: tiles, trees, HUD labels and slot pieces each have their own file, as LevelLoader
	// draws their whole texture into the level's background
	private final Map<TileType, Texture> tiles = new EnumMap<>(TileType.class);
	/**
	 * Filled per ItemType by both loadHelpMenuTextures and loadGameTextures; get returns null for
	 * any type before one of them has run.
	 */
	private final Map<ItemType, Texture> items = new EnumMap<>(ItemType.class);
	/**
	 * Indexed by the sprite type in LevelData's tree specs, 0 to 2, and loaded from tree/tree0 to
	 * tree/tree2.
	 */
	private final Texture[] trees = new Texture[3];
	private Texture scoreTexture, castleClosed, castleOpen, player, playerArmour;
	private Texture pauseButton, lvlSprite, ghostBlueSprite, pearlLine, armourLine, loadingLinePiece;
	private Animation deathAnimation, particleAnimation, pathAnimation, backgroundAnimation;
	// Ghosts: four normal colours, then the frightened look
	private static final String[] GHOSTS = {"red", "pink", "cyan", "orange", "frightened"};
	/**
	 * Indices follow GHOSTS: 0 to 3 are the colours chosen by colour(seed) and 4 is the frightened
	 * look. Both arrays stay null until loadGameTextures runs.
	 */
	private final Animation[] ghostWalk = new Animation[5];
	private final Animation[] ghostStop = new Animation[5];

	private GameTextures() {
	}

	/**
	 * Returns the same instance on every call until the static field is reset.
	 */
	public static GameTextures getInstance() {
		if (instance == null) {
			instance = new GameTextures();
		}
		return instance;
	}

	/************** LOAD AND DISPOSE ******************/

	public void loadMainMenuTextures() {
		// A load appends to its list without clearing it. Calling a load twice without the
		// matching dispose leaves both sets in the list, and the next dispose handles them
		// together.
		List<Texture> l = menuTextures;
		mainMenuBackground = load(l, "menu/main_background");
		loadingScreen = load(l, "menu/loading");
		buttonSprite = load(l, "menu/button");
		fullVersionButton = load(l, "menu/full_version_button");
		optionsButton = load(l, "menu/options_button");
		helpButton = load(l, "menu/help_button");
	}

	public void disposeMainMenuTextures() {
		dispose(menuTextures);
	}

	public void loadOptionsMenuTextures() {
		List<Texture> l = optionsTextures;
		optionsMenuBackground = load(l, "menu/options_background");
		backButton = load(l, "menu/back_button");
		sliderBackground = load(l, "menu/slider_background");
		sliderKnob = load(l, "menu/slider_knob");
		sliderKnobDown = load(l, "menu/slider_knob_down");
	}

	public void disposeOptionsMenuTextures() {
		dispose(optionsTextures);
	}

	public void loadHelpMenuTextures() {
		List<Texture> l = helpTextures;
		helpMenuBackground = load(l, "menu/help_background");
		// backButton is loaded again into this screen's own list, so this screen's copy lives and
		// dies with helpTextures rather than with another screen's list.
		backButton = load(l, "menu/back_button");
		// Refills the shared items map; loadGameTextures fills it again later, and whichever ran
		// last decides which copy getItemSprite returns.
		loadItems(l);
	}

	public void disposeHelpMenuTextures() {
		dispose(helpTextures);
	}

	public void loadFullVersionTextures() {
		List<Texture> l = fullVersionTextures;
		fullVersionBackground = load(l, "menu/full_version_background");
		backButton = load(l, "menu/back_button");
		getItNowButton = load(l, "menu/get_it_now_button");
	}

	public void disposeFullVersionTextures() {
		dispose(fullVersionTextures);
	}

	public void loadGameTextures() {
		List<Texture> l = gameTextures;
		// Reads one file per TileType constant, named by fileName, so every new constant needs a
		// matching png under rc/gfx/tile.
		for (TileType type : TileType.values()) {
			tiles.put(type, load(l, "tile/" + fileName(type)));
		}
		loadItems(l);
		for (int i = 0; i < trees.length; i++) {
			trees[i] = load(l, "tree/tree" + i);
		}
		scoreTexture = load(l, "game/overlay");
		castleClosed = load(l, "level/castle_closed");
		castleOpen = load(l, "level/castle_open");
		player = load(l, "player/player");
		playerArmour = load(l, "player/player_armour");
		// Frame duration times frame count gives the noted lengths: 0.4 s × 4 = 1.6 s.
		// GameFlowTest expects the death frames at 0, 0.4, 0.8 and 1.2 s.
		deathAnimation = new Animation(0.4f, frames(l, "player/death", 40, 40, 4)); // 1.6 s
		particleAnimation = new Animation(0.1f, frames(l, "player/beam", 40, 40, 3)); // 0.3 s
		pathAnimation = new Animation(0.25f, frames(l, "level/beam_pad", 40, 40, 2)); // looped
		// Reads three 280×620 regions at x 0, 280 and 560, so the sheet must be at least 840
		// pixels wide.
		backgroundAnimation = new Animation(0.2f, frames(l, "level/rocket_explosion", 280, 620, 3)); // 0.6 s
		// A ghost sheet holds two walking frames, then four stopped ones
		for (int i = 0; i < GHOSTS.length; i++) {
			// Each ghost sheet gives six 40-pixel frames at x 0 to 200. Walking cycles frames 0
			// and 1 every 0.4 s, and stopping plays frames 2 to 5 over 1 s.
			TextureRegion[] f = frames(l, "ghost/" + GHOSTS[i], 40, 40, 6);
			ghostWalk[i] = new Animation(0.2f, f[0], f[1]);
			ghostStop[i] = new Animation(0.25f, f[2], f[3], f[4], f[5]); // 1 s
		}
		pauseButton = load(l, "hud/pause");
		lvlSprite = load(l, "hud/level");
		ghostBlueSprite = load(l, "hud/ghost_blue");
		pearlLine = load(l, "hud/pearl_line");
		armourLine = load(l, "hud/armour_line");
		loadingLinePiece = load(l, "hud/slot_piece");
		// game over and in-game menus
		buttonSprite = load(l, "menu/button");
		// buttonSprite, loaded just above into the game list, now points at this screen's copy
		// instead of the main menu's.
		gameOverMenuSprite = load(l, "menu/game_over");
		inGameMenuSprite = load(l, "menu/paused");
	}

	public void disposeGameTextures() {
		dispose(gameTextures);
	}

	private void loadItems(List<Texture> l) {
		for (ItemType type : ItemType.values()) {
			// Uses the same naming as the tiles, so each ItemType constant needs item/<snake_case
			// name>.png.
			items.put(type, load(l, "item/" + fileName(type)));
		}
	}

	// rc/gfx/<name>.png, recorded in the screen's list
	private static Texture load(List<Texture> list, String name) {
		// Every texture passes through here, and recording it in the list is the only way a
		// screen's dispose finds it later. A texture created any other way never reaches these
		// dispose methods.
		Texture texture = new Texture(Gdx.files.b("rc/gfx/" + name + ".png"));
		list.add(texture);
		return texture;
	}

	/**
	 * Calls c() on each recorded texture in load order, then clears the list. The next load then
	 * starts empty, and a repeated dispose does nothing. The fields still reference the old
	 * textures afterwards.
	 */
	private static void dispose(List<Texture> list) {
		for (Texture texture : list) {
			texture.c();
		}
		list.clear();
	}

	// A sheet's frames of width x height, left to right
	private static TextureRegion[] frames(List<Texture> list, String name, int width, int height, int count) {
		// The whole sheet is one recorded Texture, and the regions cut from it share it, so the
		// whole animation belongs to that one list entry.
		Texture sheet = load(list, name);
		TextureRegion[] frames = new TextureRegion[count];
		for (int i = 0; i < count; i++) {
			// Frame i starts at x = i × width on the top row; for example, ghost frame 3 with
			// width 40 covers x 120 to 159.
			frames[i] = new TextureRegion(sheet, i * width, 0, width, height);
		}
		return frames;
	}

	// GrassBorderUp -> grass_border_up
	private static String fileName(Enum<?> type) {
		// Inserts an underscore where a lowercase letter meets an uppercase one, then lowercases
		// with Locale.ROOT so the result does not depend on the device locale. A run of capitals
		// gets no underscore, so a name ABc gives abc.
		return type.name().replaceAll("([a-z])([A-Z])", "$1_$2").toLowerCase(Locale.ROOT);
	}

	private static e font(float scale) {
		// Each call makes its own e and passes the scale to h().a.
		e font = new e();
		font.h().a(scale);
		return font;
	}

	// Picks one of the four normal ghost colours
	private static int colour(double seed) {
		// Multiplies the seed by 4, truncates it and clamps the result to 0..3. Seed 0.6 gives 2
		// (cyan), seed 1.0 gives 4 clamped to 3 (orange), and any negative seed gives 0.
		return Math.min(3, Math.max(0, (int) (seed * 4)));
	}

	/************** MENUS ******************/

	public Texture getMainMenuBackground() {
		return mainMenuBackground;
	}

	public Texture getLoadingScreen() {
		return loadingScreen;
	}

	public Texture getButtonSprite() {
		return buttonSprite;
	}

	public Texture getFullVersionButton() {
		return fullVersionButton;
	}

	public Texture getOptionsButton() {
		return optionsButton;
	}

	public Texture getHelpButton() {
		return helpButton;
	}

	public Texture getOptionsMenuBackground() {
		return optionsMenuBackground;
	}

	public Texture getHelpMenuBackground() {
		return helpMenuBackground;
	}

	public Texture getFullVersionBackground() {
		return fullVersionBackground;
	}

	public Texture getBackButton() {
		return backButton;
	}

	public Texture getGetItNowButton() {
		return getItNowButton;
	}

	public Texture getSliderBackground() {
		return sliderBackground;
	}

	// The knob, pressed or not
	public Texture getSliderSprite(boolean down) {
		return down ? sliderKnobDown : sliderKnob;
	}

	public Texture getGameOverMenuSprite() {
		return gameOverMenuSprite;
	}

	public Texture getInGameMenuSprite() {
		return inGameMenuSprite;
	}

	public e getSmallFont() {
		return smallFont;
	}

	public e getLargeFont() {
		return largeFont;
	}

	public e getHugeFont() {
		return hugeFont;
	}

	/************** GAME ******************/

	public Texture getTileSprite(TileType type) {
		// Returns null for every type until loadGameTextures has run.
		return tiles.get(type);
	}

	// Types 0, 1 and 2
	public Texture getTreeSprite(int type) {
		// Throws ArrayIndexOutOfBoundsException for a type outside 0 to 2.
		return trees[type];
	}

	// Castle cell plus the exit cell right of it
	public Texture getCastleSprite(boolean open) {
		return open ? castleOpen : castleClosed;
	}

	public Texture getItemSprite(ItemType type) {
		return items.get(type);
	}

	public TextureRegion getItemRegion(ItemType type) {
		// Builds a new TextureRegion over the whole item texture on every call, and that region
		// shares the item's texture.
		return new TextureRegion(items.get(type));
	}

	// The dark overlay behind pause and game over
	public Texture getScoreTexture() {
		return scoreTexture;
	}

	// The player: one shape for every direction and phase, another colour while armoured
	public Texture getPacmanSprite(Direction direction, boolean animated, boolean eyesMode) {
		return eyesMode ? playerArmour : player;
	}

	// The player's death
	public Animation getDeathAnimation() {
		return deathAnimation;
	}

	// The player's beam effect
	public Animation getParticleAnimation() {
		return particleAnimation;
	}

	// The beam pad
	public Animation getPathAnimation() {
		return pathAnimation;
	}

	// The rocket's explosion
	public Animation getBackgroundAnimation() {
		return backgroundAnimation;
	}

	// A ghost walking: a colour picked by the seed, or the frightened look when not active
	public Animation getGhostAnimation(boolean hunting, double seed) {
		// hunting false always gives index 4, the frightened sheet, whatever the seed. The same
		// seed picks the same colour here and in getAngryParticleAnimation.
		return ghostWalk[hunting ? colour(seed) : 4];
	}

	// A ghost being stopped, in the same colours
	public Animation getAngryParticleAnimation(boolean hunting, double seed) {
		return ghostStop[hunting ? colour(seed) : 4];
	}

	public Texture getPauseButtonSprite() {
		return pauseButton;
	}

	public Texture getLvlSprite() {
		return lvlSprite;
	}

	public Texture getGhostBlueSprite() {
		return ghostBlueSprite;
	}

	public Texture getPearlLineBackground() {
		return pearlLine;
	}

	public Texture getArmourLineBackground() {
		return armourLine;
	}

	public Texture getLoadingLinePiece() {
		return loadingLinePiece;
	}
}
