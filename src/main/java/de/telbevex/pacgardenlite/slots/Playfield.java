/*
 * Builds the side panel at grid columns 28 to 31: a 4 by 18 block of black tiles, the pearl and
 * armour slot groups, four stacked icon labels and a pause button. collectDrawables gathers the
 * groups' backgrounds and labels together with these icons into one list. Slot sprites come
 * separately through getArmourSlots and getPearlSlots, which render2.GameRenderer draws only when
 * filled. The remaining methods pass fill, clear and count requests on to the two groups.
 */
package de.telbevex.pacgardenlite.slots;

import de.telbevex.pacgardenlite.core.GameTextures;
import de.telbevex.pacgardenlite.core.StartPositions;
import de.telbevex.pacgardenlite.items.ItemType;
import de.telbevex.pacgardenlite.level.TileFactory;
import de.telbevex.pacgardenlite.model.TileType;
import de.telbevex.pacgardenlite.render.PositionedImage;
import de.telbevex.pacgardenlite.render.Vec2;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * Pearl slots are a PearlSlots group of ten. Armour is three groups of three.
 */
public class Playfield {

    private TreeMap tiles;
    private GameTextures assets = GameTextures.getInstance();
    private TileFactory tileFactory = TileFactory.getInstance();

    private PearlSlots pearlSlots = new PearlSlots(StartPositions.topRightLower);
    private ArmourSlots armourSlots = new ArmourSlots(StartPositions.topRightCorner);

    private PositionedImage moneyLabel = new PositionedImage(assets.getItemSprite(ItemType.Money));
    private PositionedImage levelLabel;
    private PositionedImage heartLabel;
    private PositionedImage ghostLabel;
    private PositionedImage pauseButton;

    public Playfield() {
        // Every icon sits at x 1120 px, stacked 60 px apart downward: money at y 660, level at
        // 600, heart at 540, ghost at 480.
        moneyLabel.setPosition((int) (40 * 28f), (int) (40 * 16.5f));
        levelLabel = new PositionedImage(assets.getLvlSprite());
        levelLabel.setPosition((int) (40 * 28f), (int) (40 * 15f));
        heartLabel = new PositionedImage(assets.getItemSprite(ItemType.Heart));
        heartLabel.setPosition((int) (40 * 28f), (int) (40 * 13.5f));
        ghostLabel = new PositionedImage(assets.getGhostBlueSprite());
        ghostLabel.setPosition((int) (40 * 28f), (int) (40 * 12));
        pauseButton = new PositionedImage(assets.getPauseButtonSprite());
        pauseButton.setPosition(0, 680);

        buildGrid();
    }

    private void buildGrid() {
        tiles = new TreeMap();
        for (int x = 0; x < 4; x++) {
            for (int y = 0; y < 18; y++) {
                // Columns 28 to 31 and rows 0 to 17 give 72 tiles keyed by Vec2; a TreeMap with
                // natural ordering needs Vec2 to be Comparable, or put throws ClassCastException.
                Vec2 position = new Vec2(x + 28, y);
                TileType type = TileType.Black;
                de.telbevex.pacgardenlite.level.Tile temp = tileFactory.createTile(type.ordinal(), position, false);
                tiles.put(position, temp);
            }
        }
    }

    /**
     * Only group backgrounds, group labels and the panel icons are listed; slot sprites are not.
     */
    public ArrayList<PositionedImage> collectDrawables() {
        ArrayList renderList = new ArrayList();
        renderList.addAll(pearlSlots.collectSprites());
        renderList.addAll(armourSlots.collectSprites());
        renderList.add(moneyLabel);
        renderList.add(levelLabel);
        renderList.add(heartLabel);
        renderList.add(ghostLabel);
        renderList.add(pauseButton);
        return renderList;
    }

    public void resetRows(int value) {
        // Clears first, then adds value rows: resetRows(2) leaves slots 0 to 5 filled, any value
        // from 3 up fills all nine, and 0 or less leaves all empty.
        clearArmour();
        for (int i = 0; i < value; i++) {
            armourSlots.addNextRow();
        }
    }

    public void fillPearlSlots() {
        pearlSlots.fillAll();
    }

    public void clearPearlSlots() {
        pearlSlots.clearAll();
    }

    public void clearArmour() {
        armourSlots.clearAll();
    }

    public void addArmour() {
        armourSlots.addNextRow();
    }

    public void removeArmour() {
        armourSlots.removeLastRow();
    }

    /**
     * Removes one slot, unlike clearPearlSlots, which clears all ten.
     */
    public void removePearlSlot() {
        pearlSlots.removeLastFilled();
    }

    public int countPearlSlots() {
        return pearlSlots.countFilled();
    }

    public TreeMap getTiles() {
        return tiles;
    }

    public boolean isArmourFull() {
        return armourSlots.isFull();
    }

    public Slot[] getArmourSlots() {
        return armourSlots.getSlots();
    }

    public Slot[] getPearlSlots() {
        return pearlSlots.getSlots();
    }

}
