/*
 * Builds a playable level from grid tables for ids 1 to 5. loadLevel picks each level's start
 * positions and tables. populateTiles splits the 32 by 18 grid into street tiles with their items
 * and grass tiles. addGrassBorders stacks edge and corner overlays onto grass cells that touch
 * street, and mergeGrass flattens each stack into one texture. renderLevel then paints grass,
 * street, playfield tiles, trees and playfield drawables into one 1280 by 720 background. The
 * tables are indexed [row][column] with row 0 at the top, while positions count y upwards, so row
 * r becomes y = 17 - r.
 */
package de.telbevex.pacgardenlite.level;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;

import de.telbevex.pacgardenlite.game.LevelMap;
import de.telbevex.pacgardenlite.core.StartPositions;
import de.telbevex.pacgardenlite.items.Item;
import de.telbevex.pacgardenlite.items.ItemFactory;
import de.telbevex.pacgardenlite.slots.Playfield;
import de.telbevex.pacgardenlite.model.TileType;
import de.telbevex.pacgardenlite.render.PositionedImage;
import de.telbevex.pacgardenlite.render.Bounds;
import de.telbevex.pacgardenlite.render.Vec2;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class LevelLoader {

    /**
     * Shared factory instances, fetched once in the constructor; streets is the item factory used
     * for street cells.
     */
    private ItemFactory streets;
    private TileFactory tileFactory;
    private SpriteFactory spriteFactory;

    public LevelLoader(){
        streets = ItemFactory.getInstance();
        tileFactory = TileFactory.getInstance();
        spriteFactory = SpriteFactory.getInstance();
    }

    /**
     * Returns a LevelMap whose stored level number is id + 1; for example, id 3 gives 4, with the
     * spawn at bonusSpawnB and the castle at tunnelRight. The steps run in a fixed order: borders
     * are appended to the one-element grass lists that populateTiles creates, merging needs every
     * layer present, and rendering needs the merged grass. Only id 5 gets path nodes.
     */
    public LevelMap loadLevel( int id){

        TreeMap<Vec2, Item> items;
        TreeMap<Vec2, Tile> street;
        TreeMap<Vec2, ArrayList<Tile>> grass;
        Map<Vec2, Tile> border;
        // A fresh Playfield whose tiles and drawables are painted into the background; it is then
        // handed on to the LevelMap.
        Playfield slots = new Playfield();
        Vec2 spawnPoint = null;
        PositionedSprite castle = null;
        int[][] itemTypes = null;
        int[][] tileTypes = null;
        float[][] spriteData = null;
        int levelId = 0;
        ArrayList<PathNode> sunsetPaths = new ArrayList<>();
        items = new TreeMap<>();
        street = new TreeMap<>();
        grass = new TreeMap<>();
        border = new TreeMap<>();
        switch (id){
            case 1:
                levelId = 2;
                spawnPoint = new Vec2(StartPositions.cageCenter);
                Vec2 castlePosition = new Vec2(StartPositions.tunnelC);
                castle = new PositionedSprite(castlePosition);
                itemTypes = LevelData.getLevel1ItemTypes();
                tileTypes = LevelData.getLevel1TileTypes();
                spriteData = LevelData.getLevel1SpriteSpecs();
                break;
            case 2:
                levelId = 3;
                spawnPoint = new Vec2(StartPositions.bonusSpawnA);
                castlePosition = new Vec2(StartPositions.tunnelLeft);
                castle = new PositionedSprite(castlePosition);
                itemTypes = LevelData.getLevel2ItemTypes();
                tileTypes = LevelData.getLevel2TileTypes();
                spriteData = LevelData.getLevel2SpriteSpecs();
                break;
            case 3:
                levelId = 4;
                spawnPoint = new Vec2(StartPositions.bonusSpawnB);
                castlePosition = new Vec2(StartPositions.tunnelRight);
                castle = new PositionedSprite(castlePosition);
                itemTypes = LevelData.getLevel3ItemTypes();
                tileTypes = LevelData.getLevel3TileTypes();
                spriteData = LevelData.getLevel3SpriteSpecs();
                break;
            case 4:
                levelId = 5;
                spawnPoint = new Vec2(StartPositions.wallLeftA);
                castlePosition = new Vec2(StartPositions.tunnelA);
                castle = new PositionedSprite(castlePosition);
                itemTypes = LevelData.getLevel4ItemTypes();
                tileTypes = LevelData.getLevel4TileTypes();
                spriteData = LevelData.getLevel4SpriteSpecs();
                break;
            case 5:
                levelId = 6;
                spawnPoint = new Vec2(StartPositions.wallLeftB);
                castlePosition = new Vec2(StartPositions.tunnelB);
                castle = new PositionedSprite(castlePosition);
                // The second node is the reverse of the first, and its constructor links the two
                // to each other, so the first must already be in the list when get(0) runs.
                sunsetPaths.add(new PathNode(StartPositions.cornerSpawn, StartPositions.exitSpawn, StartPositions.defaultDirectionDown));
                sunsetPaths.add(new PathNode(sunsetPaths.get(0), StartPositions.defaultDirectionUp));
                itemTypes = LevelData.getLevel5ItemTypes();
                tileTypes = LevelData.getLevel5TileTypes();
                spriteData = LevelData.getLevel5SpriteSpecs();
                break;
            // Any other id only logs the message: the tables, spawn point and castle stay null and
            // levelId stays 0.
            default:
                System.err.println("Nicht vorhandenen Level geladen!!!! " + id);
                break;
        }
        // Item placement skips the spawn point and the path start cells, so those street cells get
        // a tile but no item.
        populateTiles(items, street, grass, itemTypes, tileTypes, spawnPoint, sunsetPaths);
        addGrassBorders(grass, tileTypes);
        // From here on each grass position holds one merged Tile instead of a list, and this
        // merged map is also what LevelMap receives.
        TreeMap grassGraphics = mergeGrass(grass);
        PositionedImage backgroundImage = renderLevel(grassGraphics, street, slots, spriteData);
        return new LevelMap(items, street, grassGraphics,spawnPoint, castle, sunsetPaths,slots, backgroundImage, levelId);
    }

    // Draws all static tiles and sprites into one background image; the pixmap's y axis points down
    private PositionedImage renderLevel(TreeMap grass, TreeMap street,Playfield slots, float[][] treePositions){

        // 32 columns of 40 pixels give 1280 and 18 rows of 40 pixels give 720, one 40 by 40 block
        // per grid cell.
        Pixmap pixmap = new Pixmap(1280,720, Pixmap.Format.RGBA8888);
        Vec2 vector;
        Texture region;
        Pixmap consumed;



        // Layers are drawn back to front (grass, street, playfield tiles, trees, then playfield
        // drawables), each later one painted over the earlier ones. A grid position (x, y) lands
        // at pixel (40x, 40(17 - y)), so (0, 17) goes to the top-left corner (0, 0) and (0, 0)
        // goes to (0, 680).
        for(Object objectEntry : grass.entrySet()){
            Map.Entry entry = (Map.Entry) objectEntry;
            vector = (Vec2) entry.getKey();
            region = ((Tile) entry.getValue()).getImage().getRegion().getTexture();
            // Texture data has to be prepared before consumePixmap can hand out its pixels.
            if(!region.getTextureData().isPrepared())region.getTextureData().prepare();
            pixmap.drawPixmap(consumed = region.getTextureData().consumePixmap(),(int)(vector.getX() * 40),(int)(40*(17 - vector.getY())));
            // Each consumed pixmap is released once drawn; for merged grass it is the one
            // mergeGrass built, which nothing reads after this.
            consumed.dispose();
        }

        for(Object objectEntry : street.entrySet()){
            Map.Entry entry = (Map.Entry) objectEntry;
            vector = (Vec2) entry.getKey();
            region = ((Tile) entry.getValue()).getImage().getRegion().getTexture();
            if(!region.getTextureData().isPrepared())region.getTextureData().prepare();
            pixmap.drawPixmap(consumed = region.getTextureData().consumePixmap(),(int)(vector.getX() * 40),(int)(40*(17 - vector.getY())));
            consumed.dispose();
        }

        for(Object objectEntry : slots.getTiles().entrySet()){
            Map.Entry entry = (Map.Entry) objectEntry;
            vector = (Vec2) entry.getKey();
            region = ((Tile) entry.getValue()).getImage().getRegion().getTexture();
            if(!region.getTextureData().isPrepared())region.getTextureData().prepare();
            pixmap.drawPixmap(consumed = region.getTextureData().consumePixmap(),(int)(vector.getX() * 40),(int)(40*(17 - vector.getY())));
            consumed.dispose();
        }


        // Each row holds a tree type, then x and y in grid units. createSprite turns them into
        // pixels, and y is flipped from bottom-up pixels to the pixmap's top-down rows; for
        // example, pixel y 80 draws at row 720 - 80 - 40 = 600.
        for (int i=0; i< treePositions.length; i++){
            PositionedImage image = spriteFactory.createSprite((int)treePositions[i][0], treePositions[i][1],
                    treePositions[i][2]);
            region = image.getRegion().getTexture();
            if(!region.getTextureData().isPrepared())region.getTextureData().prepare();
            pixmap.drawPixmap(consumed = region.getTextureData().consumePixmap(),image.getX(),720 - image.getY() - 40);
            consumed.dispose();
        }

        // Drawables are placed like the trees but one pixel lower, so pixel y 80 draws at row 601.
        for(PositionedImage image : slots.collectDrawables()){
            region = image.getRegion().getTexture();
            if(!region.getTextureData().isPrepared())region.getTextureData().prepare();
            pixmap.drawPixmap(consumed = region.getTextureData().consumePixmap(), image.getX(),720 - image.getY() + 1 - 40);
            consumed.dispose();
        }

        // The finished background sits at the origin and covers the whole 1280 by 720 area.
        PositionedImage image = new PositionedImage(new Texture(pixmap));
        image.setPosition(0,0);
        // The texture holds the pixels now, so the pixmap is released.
        pixmap.dispose();

        return image;
    }


    // Stacks all grass layers of a position into a single tile
    private TreeMap mergeGrass(TreeMap grass) {

        // The base pixmap is the first layer's own pixels. Every layer, the first included, is
        // then drawn over it in list order, so the base grass comes first and the overlays follow
        // in the order addGrassBorders appended them.
        TreeMap merged = new TreeMap<Vec2, Tile>();
        ArrayList<Tile> storage;
        for(Object objectEntry : grass.entrySet()){
            Map.Entry entry = (Map.Entry) objectEntry;
            storage = ((ArrayList<Tile>) entry.getValue());
            Texture region = null;
            Pixmap pixmap = null;
            // An empty list is skipped and leaves no entry for that position; populateTiles puts
            // one tile into every list it creates.
            if(storage.size() > 0){
                Tile referenceTile = storage.get(0);
                region = referenceTile.getImage().getRegion().getTexture();
                if(!region.getTextureData().isPrepared())region.getTextureData().prepare();
                pixmap = region.getTextureData().consumePixmap();
                for(Tile tile : storage){
                    region = tile.getImage().getRegion().getTexture();
                    if(!region.getTextureData().isPrepared())region.getTextureData().prepare();
                    Pixmap layer = tile.getImage().getRegion().getTexture().getTextureData().consumePixmap();
                    pixmap.drawPixmap(layer,0,0);
                    layer.dispose();
                }
                // The merged tile keeps a copy of the first layer's bounds, always has type Grass
                // and is never mirrored, whatever types the layers had.
                merged.put(new Vec2((Vec2)entry.getKey()),new Tile(TileType.Grass, new PositionedImage(region = new Texture(pixmap)), new Bounds(referenceTile.getBounds()), false));
            }
        }
        return merged;
    }

    /**
     * Walks the whole grid column by column, so tileIds and itemIds need at least 18 rows of 32
     * entries. Only cells whose tile comes out as Street go into street and may get an item. Every
     * other tile, Black included, becomes a one-element list in grass for the border pass to
     * extend.
     */
    private void populateTiles(Map<Vec2, Item> items, Map<Vec2, Tile> street, Map<Vec2, ArrayList<Tile>> grass,
                               int[][] itemIds, int[][] tileIds, Vec2 spawnPoint, ArrayList<PathNode> sunsetPaths) {

        int tileId;
        int itemId;
        Tile tile;
        Item item;
        Vec2 position;
        ArrayList<Tile> grassTilesOnPosition;

        for (int x = 0; x < 32; x++) {
            for (int y = 0; y < 18; y++) {



                tileId = tileIds[y][x];
                position = new Vec2(x, 17 - y);
                // The interior check is passed as the tile's mirrored flag.
                tile = tileFactory.createTile(tileId, position, isInterior(x, y, tileIds));
                if(tile.getType() == TileType.Street){
                    itemId = itemIds[y][x];
                    // An item is created for every street cell but stored only when the cell is
                    // not taken.
                    item = streets.createItem( itemId, position);
                    street.put(position, tile);
                    if(!isPositionTaken(spawnPoint, position, sunsetPaths)) items.put(position, item);
                } else {
                    grassTilesOnPosition = new ArrayList<>();
                    grassTilesOnPosition.add(tile);
                    grass.put(position, grassTilesOnPosition);
                }
            }
        }
    }


    /**
     * Gives each grass cell up to four overlays, one per if-chain. Each chain looks at the row
     * above or below together with the column to the left or right, and picks the first match: an
     * inner corner when both straight neighbours are street, else the border for the row
     * neighbour, else the border for the column neighbour, else an outer corner when only the
     * diagonal is street. For grass at column 5, row 3 with street directly above and to the left,
     * the first chain adds id 10; the second adds id 11 if column 6 of row 3 is street, otherwise
     * id 2 again.
     */
    private void addGrassBorders(Map<Vec2, ArrayList<Tile>> grass, int[][] tileIds){
        int tileId;
        Tile tile;
        Vec2 position;


        for (int x = 0; x < 32; x++) {
            for (int y = 0; y < 18; y++) {
                tileId = tileIds[y][x];
                position = new Vec2(x, 17 - y);

                // Only cells whose table id equals the Grass ordinal get overlays, and
                // grass.get(position) relies on populateTiles having stored a list there.
                if (tileId == TileType.Grass.ordinal()){
                    int north = y -1;
                    int south = y + 1;
                    int east = x -1;
                    int west = x + 1;

                    // Each bound check comes before its array access, so cells on the grid edge
                    // only test neighbours inside the grid.
                    if(north >= 0 && tileIds[y - 1][x] == TileType.Street.ordinal() &&
                            east >= 0 && tileIds[y][x-1] == TileType.Street.ordinal()){
                        grass.get(position).add(tileFactory.createTile(10, position, false));
                    } else if(north >= 0 && tileIds[y - 1][x] == TileType.Street.ordinal()){
                        grass.get(position).add(tileFactory.createTile(2, position, false));
                    } else if(east >= 0 && tileIds[y][x-1] == TileType.Street.ordinal()){
                        grass.get(position).add(tileFactory.createTile(4, position, false));
                    } else if(north >= 0 && east >= 0 && tileIds[y-1][x-1] == TileType.Street.ordinal()){
                        grass.get(position).add(tileFactory.createTile(8, position, false));
                    }

                    if(north >= 0 && tileIds[y - 1][x] == TileType.Street.ordinal() &&
                            west < 32 && tileIds[y][x+1] == TileType.Street.ordinal()){
                        grass.get(position).add(tileFactory.createTile(11, position, false));
                    } else if(north >= 0&& tileIds[y - 1][x] == TileType.Street.ordinal()){
                        grass.get(position).add(tileFactory.createTile(2, position, false));
                    } else if(west < 32 && tileIds[y][x+1] == TileType.Street.ordinal()){
                        grass.get(position).add(tileFactory.createTile(3, position, false));
                    } else if(north >= 0 && west < 32 && tileIds[y-1][x+1] == TileType.Street.ordinal()){
                        grass.get(position).add(tileFactory.createTile(9, position, false));
                    }

                    if(south < 18 && tileIds[y + 1][x] == TileType.Street.ordinal() &&
                            east >= 0 && tileIds[y][x-1] == TileType.Street.ordinal()){
                        grass.get(position).add(tileFactory.createTile(12, position, false));
                    } else if(south < 18 && tileIds[y + 1][x] == TileType.Street.ordinal()){
                        grass.get(position).add(tileFactory.createTile(1, position, false));
                    } else if(east >= 0 && tileIds[y][x-1] == TileType.Street.ordinal()){
                        grass.get(position).add(tileFactory.createTile(4, position, false));
                    } else if(south < 18 && east >= 0 && tileIds[y+1][x-1] == TileType.Street.ordinal()){
                        grass.get(position).add(tileFactory.createTile(5, position, false));
                    }

                    if(south < 18 && tileIds[y + 1][x] == TileType.Street.ordinal() &&
                            west < 32 && tileIds[y][x+1] == TileType.Street.ordinal()){
                        grass.get(position).add(tileFactory.createTile(13, position, false));
                    } else if(south < 18 && tileIds[y + 1][x] == TileType.Street.ordinal()){
                        grass.get(position).add(tileFactory.createTile(1, position, false));
                    } else if(west < 32 && tileIds[y][x+1] == TileType.Street.ordinal()){
                        grass.get(position).add(tileFactory.createTile(3, position, false));
                    } else if(south < 18 && west < 32 && tileIds[y+1][x+1] == TileType.Street.ordinal()){
                        grass.get(position).add(tileFactory.createTile(6, position, false));
                    }
                }

            }
        }
    }


    // True for a street tile with at least three street neighbours
    private boolean isInterior(int x, int y, int[][] tileIds) {
        boolean retval = false;
        int value = 0;
        // Id 0 is the street id, the same one createTile maps to Street. A crossing with four
        // street neighbours or a T-junction with three gives true; a straight run or a bend with
        // two gives false. Neighbours outside the 32 by 18 grid are not counted.
        if(x >= 0 && y >= 0 && tileIds[y][x] == 0) {
            if (x + 1 < 32) if (tileIds[y][x + 1] == 0) value++;
            if (x - 1 >= 0) if (tileIds[y][x - 1] == 0) value++;
            if (y + 1 < 18) if (tileIds[y + 1][x] == 0) value++;
            if (y - 1 >= 0) if (tileIds[y - 1][x] == 0) value++;
            if (value >= 3) retval = true;
            // A street cell with no street neighbour only logs a message, and the result stays
            // false.
            if (value < 1) System.err.println("Strassentile ohne nachbarn");
        }
        return retval;
    }

    /**
     * True when any node's start, cut to whole numbers, matches position; for example, a start of
     * (3.0, 5.0) matches the cell (3, 5). The loop keeps going after a match, and an empty list
     * gives false.
     */
    private boolean isTakenBy(Vec2 position, ArrayList<PathNode> nodes){
        boolean toReturn = false;
        for(PathNode node : nodes){
            if(position.getX() == (int)(node.getStart().getX()) && position.getY() == (int)(node.getStart().getY()))
                toReturn = true;
        }
        return toReturn;
    }


    /**
     * Compares the spawn point by exact coordinates and path starts through isTakenBy; spawnPoint
     * has to be non-null.
     */
    private boolean isPositionTaken(Vec2 spawnPoint, Vec2 position, ArrayList<PathNode> nodes){
        return (spawnPoint.getX() ==  position.getX() && spawnPoint.getY() == position.getY()) ||
                isTakenBy(position, nodes);
    }
}
