/*
 * Lists level map tile kinds: street, black, plain grass, and grass pieces for borders, outer
 * corners and inner corners.
 */
package de.telbevex.pacgardenlite.model;

/** Tile types of the level map. */
public enum TileType {
    Street,
    GrassBorderUp,
    GrassBorderDown,
    GrassBorderLeft,
    GrassBorderRight,
    GrassCornerUpRight,
    GrassCornerUpLeft,
    Grass,
    GrassCornerDownRight,
    GrassCornerDownLeft,
    GrassInnerCornerUpLeft,
    GrassInnerCornerUpRight,
    GrassInnerCornerDownLeft,
    GrassInnerCornerDownRight,
    Black
}
