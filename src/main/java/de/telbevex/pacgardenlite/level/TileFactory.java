/*
 * A single, lazily created factory that turns a numeric tile id into a Tile with the matching
 * type, a new image of that type's sprite, and bounds at the given position. LevelLoader uses it
 * both for the grid table ids and for the border and corner overlays it stacks on grass cells.
 */
package de.telbevex.pacgardenlite.level;

import de.telbevex.pacgardenlite.core.GameTextures;
import de.telbevex.pacgardenlite.model.TileType;
import de.telbevex.pacgardenlite.render.Bounds;
import de.telbevex.pacgardenlite.render.PositionedImage;
import de.telbevex.pacgardenlite.render.Vec2;

public class TileFactory {

    private static TileFactory instance;
    private GameTextures assets;

    private TileFactory(){
        assets = GameTextures.getInstance();
    }

    public static TileFactory getInstance() {
        if (instance == null){
            instance = new TileFactory();
        }
        return instance;
    }


    /************** TILES ******************/


    public Tile createTile(int id, Vec2 position, boolean mirrored){
        // Bounds take x and y from the grid position unchanged, with a width and height of 40;
        // position (3, 5) gives x 3, y 5, size 40 by 40.
        Bounds bounds = new Bounds(position.getX(), position.getY(), 40, 40);

        Tile toReturn;
        // Id 0 is the only Street id and 14 gives Black; all other ids build plain grass or one of
        // its overlays.
        switch (id){
            // default sits above case 7 and falls through into it, so any unlisted id, negative or
            // above 14, yields a plain Grass tile instead of failing.
            default:
            case 7:
                TileType type = TileType.Grass;
                // Every call builds a new PositionedImage, even when the same id is requested
                // again.
                toReturn = new Tile(type,new PositionedImage(assets.getTileSprite(type)),bounds, mirrored);
                break;
            case 0:
                type = TileType.Street;
                toReturn = new Tile(type,new PositionedImage(assets.getTileSprite(type)),bounds, mirrored);
                break;
            // Ids 1 to 4 give the straight borders and 5, 6, 8 and 9 the outer corners; 10 to 13
            // give the inner corners that addGrassBorders uses where two sides meet street.
            case 1:
                type = TileType.GrassBorderUp;
                toReturn = new Tile(type,new PositionedImage(assets.getTileSprite(type)),bounds, mirrored);
                break;
            case 2:
                type = TileType.GrassBorderDown;
                toReturn = new Tile(type,new PositionedImage(assets.getTileSprite(type)),bounds, mirrored);
                break;
            case 3:
                type = TileType.GrassBorderLeft;
                toReturn = new Tile(type,new PositionedImage(assets.getTileSprite(type)),bounds, mirrored);
                break;
            case 4:
                type = TileType.GrassBorderRight;
                toReturn = new Tile(type,new PositionedImage(assets.getTileSprite(type)),bounds, mirrored);
                break;
            case 5:
                type = TileType.GrassCornerUpRight;
                toReturn = new Tile(type,new PositionedImage(assets.getTileSprite(type)),bounds, mirrored);
                break;
            case 6:
                type = TileType.GrassCornerUpLeft;
                toReturn = new Tile(type,new PositionedImage(assets.getTileSprite(type)),bounds, mirrored);
                break;
            case 8:
                type = TileType.GrassCornerDownRight;
                toReturn = new Tile(type,new PositionedImage(assets.getTileSprite(type)),bounds, mirrored);
                break;
            case 9:
                type = TileType.GrassCornerDownLeft;
                toReturn = new Tile(type,new PositionedImage(assets.getTileSprite(type)),bounds, mirrored);
                break;
            case 10:
                type = TileType.GrassInnerCornerUpLeft;
                toReturn = new Tile(type,new PositionedImage(assets.getTileSprite(type)),bounds, mirrored);
                break;
            case 11:
                type = TileType.GrassInnerCornerUpRight;
                toReturn = new Tile(type,new PositionedImage(assets.getTileSprite(type)),bounds, mirrored);
                break;
            case 12:
                type = TileType.GrassInnerCornerDownLeft;
                toReturn = new Tile(type,new PositionedImage(assets.getTileSprite(type)),bounds, mirrored);
                break;
            case 13:
                type = TileType.GrassInnerCornerDownRight;
                toReturn = new Tile(type,new PositionedImage(assets.getTileSprite(type)),bounds, mirrored);
                break;
            case 14:
                type = TileType.Black;
                toReturn = new Tile(type,new PositionedImage(assets.getTileSprite(type)),bounds, mirrored);
                break;
        }
        return toReturn;
    }
}
