/*
 * Draws one game frame through a render.GameRenderer instance that does all the actual drawing.
 * render passes renderFrame the id that reset stored and opens a drawing pass. It then layers
 * pellets, castle, beams and filled slots, the player, ghosts and HUD texts, then the overlay that
 * matches the current game state and, in debug mode, stats, before closing the pass. initTexts
 * builds the HUD strings, and refreshTexts rebuilds one only when its GameState value differs from
 * the matching last* copy. After a level change reload must run so the held pellets, slot arrays,
 * texts and frame id follow the new level.
 */
package de.telbevex.pacgardenlite.render2;

import com.badlogic.gdx.Gdx;

import de.telbevex.pacgardenlite.controller.GhostAi;
import de.telbevex.pacgardenlite.controller.GhostGroup;
import de.telbevex.pacgardenlite.controller.LevelController;
import de.telbevex.pacgardenlite.controller.PlayerController2;
import de.telbevex.pacgardenlite.core.GameState;
import de.telbevex.pacgardenlite.core.StartPositions;
import de.telbevex.pacgardenlite.game.LevelMap;
import de.telbevex.pacgardenlite.game.PlayerActor;
import de.telbevex.pacgardenlite.items.Item;
import de.telbevex.pacgardenlite.level.PathNode;
import de.telbevex.pacgardenlite.render.Bounds;
import de.telbevex.pacgardenlite.render.PositionedImage;
import de.telbevex.pacgardenlite.screen.MainMenuScreen;
import de.telbevex.pacgardenlite.screen.PauseMenuScreen;
import de.telbevex.pacgardenlite.slots.Slot;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class GameRenderer {

    /**
     * Id returned by endBatch in reset and passed to renderFrame at the start of every render; it
     * stays 0 until reset or reload runs, since the constructor does not call reset.
     */
    private int lastFrame;
    /**
     * levelTextShort is the padded level number used only by the pause overlay; drawTexts draws
     * the other four.
     */
    private String scoreText, levelText, levelTextShort, livesText, ghostsText;
    /**
     * Shown only in the debug stats, as TB and DC.
     */
    private int touchCount = 0;
    private int dropCount = 0;

    private final String pauseTitle = "Level Completed";

    /**
     * Singleton read every frame for score, lives, state, timers and the debug flag.
     */
    private GameState gameState;
    private LevelController level;
    private PlayerController2 player;
    private GhostGroup ghosts;
    private PauseMenuScreen inGameMenu;
    private MainMenuScreen gameOverMenu;

    /**
     * Fully qualified because this class has the same simple name; every sprite, text, caption and
     * actor goes through this one instance.
     */
    private de.telbevex.pacgardenlite.render.GameRenderer playfieldRenderer;
    private PositionedImage playerSprite;
    /**
     * Raw map whose values are drawn as Item; like the two slot arrays it is read from the level
     * only here and in reload, so a new level's pellets stay unseen until reload runs.
     */
    private TreeMap items;
    private Slot[] armourSlots;
    private Slot[] pearlSlots;

    /**
     * Values the HUD strings were last built from, seeded from GameState here so refreshTexts
     * rebuilds a string only after its value moves.
     */
    private int lastScore;
    private int lastLevelNumber;
    private int lastLives;
    private int lastActiveGhosts;

    public GameRenderer(LevelController level, PlayerController2 player, GhostGroup ghosts, PauseMenuScreen inGameMenu, MainMenuScreen gameOverMenu) {
        this.gameState = GameState.getInstance();
        this.level = level;
        this.player = player;
        this.ghosts = ghosts;
        this.inGameMenu = inGameMenu;
        this.gameOverMenu = gameOverMenu;

        playfieldRenderer = new de.telbevex.pacgardenlite.render.GameRenderer();
        // Fetched once and not fetched again in reload, so drawPlayer keeps drawing this same
        // object.
        playerSprite = player.getMover().getSprite();
        items = level.getLevel().getPellets();
        armourSlots = level.getLevel().getPlayfield().getArmourSlots();
        pearlSlots = level.getLevel().getPlayfield().getPearlSlots();

        lastScore = gameState.getScore();
        lastLevelNumber = gameState.getLevelNumber();
        lastLives = gameState.getLives();
        lastActiveGhosts = gameState.getActiveGhosts();

        initTexts();
    }

    /**
     * Runs only while gameState.isDebugMode() is true. The lines stack downward from ghostHomeF, 0.7
     * units (28 px) apart.
     */
    private void drawStats(long time) {
        ArrayList boxes = ghosts.gatherActive();
        ArrayList playerBoxes = player.getPath();
        // Unchecked casts of raw lists: an element that is not a Bounds throws ClassCastException
        // here.
        for (Bounds member : (ArrayList<Bounds>) boxes) {
            playfieldRenderer.drawBounds(member);
        }
        for (Bounds member : (ArrayList<Bounds>) playerBoxes) {
            playfieldRenderer.drawBounds(member);
        }
        String fps = "FPS: " + Gdx.graphics.getFramesPerSecond();
        String tb = "TB: " + touchCount;
        String counter = "DC: " + dropCount;
        // time is the milliseconds from just after beginDrawing until drawStats was called.
        String dt = "RT: " + time;
        String update1 = "x: " + player.getMover().getPosition().getX();
        String update2 = "y: " + player.getMover().getPosition().getY();
        String state = "GM: " + gameState.isGodMode();
        // The cast applies to the rounded value, so the division by 100 is floating point and
        // keeps two decimals: 3.14159 gives round(314.159) = 314, then 3.14.
        String status = "NG : " + (float) Math.round(gameState.getReleaseTimer() * 100) / 100;
        // Grid units times 40 give pixels, e.g. x 13.5 becomes 540.
        float offsetX = StartPositions.ghostHomeF.getX();
        float offsetY = StartPositions.ghostHomeF.getY();
        playfieldRenderer.drawText(fps, offsetX * 40, offsetY * 40);
        offsetY -= 0.7f;
        playfieldRenderer.drawText(tb, offsetX * 40, offsetY * 40);
        offsetY -= 0.7f;
        playfieldRenderer.drawText(counter, offsetX * 40, offsetY * 40);
        offsetY -= 0.7f;
        playfieldRenderer.drawText(dt, offsetX * 40, offsetY * 40);
        offsetY -= 0.7f;
        playfieldRenderer.drawText(update1, offsetX * 40, offsetY * 40);
        offsetY -= 0.7f;
        playfieldRenderer.drawText(update2, offsetX * 40, offsetY * 40);
        offsetY -= 0.7f;
        playfieldRenderer.drawText(state, offsetX * 40, offsetY * 40);
        offsetY -= 0.7f;
        playfieldRenderer.drawText(status, offsetX * 40, offsetY * 40);
    }

    private void drawTexts() {
        // refreshTexts runs first so each string matches GameState this frame; the four strings
        // then go to the ghostHomeA to ghostHomeD positions in turn.
        refreshTexts();
        float offsetX = StartPositions.ghostHomeA.getX();
        float offsetY = StartPositions.ghostHomeA.getY();
        playfieldRenderer.drawText(scoreText, offsetX * 40, offsetY * 40);
        offsetX = StartPositions.ghostHomeB.getX();
        offsetY = StartPositions.ghostHomeB.getY();
        playfieldRenderer.drawText(levelText, offsetX * 40, offsetY * 40);
        offsetX = StartPositions.ghostHomeC.getX();
        offsetY = StartPositions.ghostHomeC.getY();
        playfieldRenderer.drawText(livesText, offsetX * 40, offsetY * 40);
        offsetX = StartPositions.ghostHomeD.getX();
        offsetY = StartPositions.ghostHomeD.getY();
        playfieldRenderer.drawText(ghostsText, offsetX * 40, offsetY * 40);
    }

    private void refreshTexts() {
        int current;
        current = gameState.getScore();
        if (current != lastScore) {
            lastScore = current;
            // The modulo keeps the shown score below 99999999: 123456789 shows as 23456790.
            // initTexts builds the first string without it.
            scoreText = Integer.toString((int) (current % 99999999));
        }
        current = gameState.getLevelNumber();
        if (current != lastLevelNumber) {
            lastLevelNumber = current;
            // The level count is fixed at 5 in the text; %2d pads to two characters, so level 3
            // becomes " 3".
            levelText = current + " / 5";
            levelTextShort = String.format("%2d", current);
        }
        current = gameState.getLives();
        if (current != lastLives) {
            lastLives = current;
            livesText = Integer.toString(current);
        }
        current = gameState.getActiveGhosts();
        if (current != lastActiveGhosts) {
            lastActiveGhosts = current;
            // The ghost limit is read only when the active count changes, so a change of the limit
            // alone leaves the old text.
            ghostsText = current + " / " + gameState.getGhostLimit();
        }
    }

    private void initTexts() {
        scoreText = Integer.toString(gameState.getScore());
        levelText = gameState.getLevelNumber() + " / 5";
        levelTextShort = String.format("%2d", gameState.getLevelNumber());
        livesText = Integer.toString(gameState.getLives());
        ghostsText = gameState.getActiveGhosts() + " / " + gameState.getGhostLimit();
    }

    /**
     * Draws the castle first, then the beams, then only the filled armour and pearl
     * slots. Empty slots are not drawn at all.
     */
    private void drawSlots() {
        LevelMap map = level.getLevel();
        playfieldRenderer.drawSprite(map.getCastle().getSprite());
        // Every beam gets the same animation time this frame.
        float speed = gameState.getAnimationTime();
        // Unchecked cast: each beam must be a PathNode.
        for (PathNode root : (ArrayList<PathNode>) map.getBeams()) {
            playfieldRenderer.drawSprite(root.render(speed));
        }
        for (Slot member : armourSlots) {
            if (member.isFilled()) {
                playfieldRenderer.drawSprite(member.getSprite());
            }
        }
        for (Slot member : pearlSlots) {
            if (member.isFilled()) {
                playfieldRenderer.drawSprite(member.getSprite());
            }
        }
        // The level's background sprite is added only while explosionTime is positive.
        if (gameState.getExplosionTime() > 0) {
            playfieldRenderer.drawSprite(map.getBackgroundSprite());
        }
    }

    private void drawPlayer() {
        playfieldRenderer.drawSprite(playerSprite);
        // The eyes sprite is layered over the player sprite only while beamTime is positive.
        if (gameState.getBeamTime() > 0) {
            playfieldRenderer.drawSprite(player.getMover().getEyesSprite());
        }
    }

    /**
     * A ghost with a live mover gets its moving sprite. Otherwise it gets its death sprite, but
     * only while the ghost is dying; if not, nothing is drawn.
     */
    private void drawGhosts() {
        PlayerActor ghostMover;
        for (GhostAi ghost : (ArrayList<GhostAi>) ghosts.getGhosts()) {
            ghostMover = ghost.getMover();
            if (ghostMover.isAlive()) {
                playfieldRenderer.drawSprite(ghostMover.createSpriteAt(gameState.getAnimationTime()));
            } else if (ghost.isDying()) {
                playfieldRenderer.drawSprite(ghost.getMover().getDeathSprite());
            }
        }
    }

    /**
     * Every value in items is cast to Item, so any other value type throws ClassCastException.
     */
    private void drawItems() {
        for (Map.Entry entry : (Set<Map.Entry>) items.entrySet()) {
            playfieldRenderer.drawSprite(((Item) entry.getValue()).getSprite());
        }
    }

    private void drawPauseMenu() {
        // The state is compared against the model.GameState value, a different type from the
        // core.GameState singleton held in gameState.
        if (gameState.getState() == de.telbevex.pacgardenlite.model.GameState.Paused) {
            playfieldRenderer.drawSprite(level.getLevel().getScoreSprite());
            // The title caption at pixel (5, 700) and the padded level number at (490, 500) are
            // added only while the player's mover is enabled.
            if (player.getMover().isEnabled()) {
                playfieldRenderer.drawSprite(level.getLevel().getScoreSprite());
                playfieldRenderer.drawCaption(pauseTitle, 5, 700);
                playfieldRenderer.drawCaption(levelTextShort, 490, 500);
            }
        }
    }

    private void drawInGameMenu() {
        // The score sprite goes first as a backdrop, then the menu logo and its two button actors;
        // the game-over overlay keeps the same order.
        if (gameState.getState() == de.telbevex.pacgardenlite.model.GameState.InGameMenu) {
            playfieldRenderer.drawSprite(level.getLevel().getScoreSprite());
            playfieldRenderer.drawSprite(inGameMenu.getLogo());
            playfieldRenderer.drawActor(inGameMenu.getResumeButton());
            playfieldRenderer.drawActor(inGameMenu.getMenuButton());
        }
    }

    private void drawGameOver() {
        if (gameState.getState() == de.telbevex.pacgardenlite.model.GameState.GameOver) {
            playfieldRenderer.drawSprite(level.getLevel().getScoreSprite());
            playfieldRenderer.drawSprite(gameOverMenu.getLogo());
            playfieldRenderer.drawActor(gameOverMenu.getFullVersionButton());
            playfieldRenderer.drawActor(gameOverMenu.getMenuButton());
        }
    }

    public void reload() {
        // reset runs first so the stored frame id comes from the new level's exit sprite; then
        // pellets, slot arrays and all HUD strings are read again.
        reset();
        items = level.getLevel().getPellets();
        armourSlots = level.getLevel().getPlayfield().getArmourSlots();
        pearlSlots = level.getLevel().getPlayfield().getPearlSlots();
        initTexts();
    }

    /**
     * The call order of the draw steps decides what is drawn after what. The menus and the stats
     * ghosts come last.
     */
    public void render(float delta) {

        System.currentTimeMillis();

        // renderFrame runs before beginDrawing, outside the pass that the draw steps below use.
        playfieldRenderer.renderFrame(lastFrame);
        playfieldRenderer.beginDrawing();
        // The timer starts after beginDrawing, so neither RT nor the logged time counts
        // renderFrame or beginDrawing.
        long time = System.currentTimeMillis();

        drawItems();
        drawSlots();
        drawPlayer();
        drawGhosts();
        drawTexts();
        // The three overlays test distinct state values, so unless the state changes during the
        // frame at most one of them draws.
        drawPauseMenu();
        drawInGameMenu();
        drawGameOver();

        if (gameState.isDebugMode()) {
            // drawStats shows only the time of the steps above; the logged time below also counts
            // drawStats and endDrawing.
            drawStats(System.currentTimeMillis() - time);
        }

        playfieldRenderer.endDrawing();

        // Timing is logged only while isDebugMode() is true. Over 16 ms goes to stderr, 6 to 16 ms
        // goes to stdout, and 5 ms or less is not logged.
        if (gameState.isDebugMode()) {
            long endtime = System.currentTimeMillis()-time;
            if (endtime > 16) {
                System.err.println("Render: " + endtime);
            } else if (endtime > 5) {
                System.out.println("Render: " + endtime);
            }
        }

    }

    public void resize(int x, int y) {
        playfieldRenderer.resize(x, y);
    }

    public void reset() {
        // Flushes, then batches only the current level's exit sprite; the int from endBatch
        // becomes the id render passes to renderFrame, so the three batch calls belong together
        // and in this order.
        playfieldRenderer.flush();
        playfieldRenderer.beginBatch();
        playfieldRenderer.drawImage(level.getLevel().getExitSprite());
        lastFrame = playfieldRenderer.endBatch();
    }

    public int getScreenWidth() {
        return playfieldRenderer.getViewport().h();
    }

    public int getScreenHeight() {
        return playfieldRenderer.getViewport().i();
    }
}
