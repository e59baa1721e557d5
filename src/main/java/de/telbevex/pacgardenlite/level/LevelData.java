/*
 * Stores each level as text rows and turns them, on request, into the arrays LevelLoader reads.
 * decode walks the same rows twice, once for item ids and once for tile ids, so one character
 * fixes both a cell's tile and its item. Every getter decodes or builds its result afresh, so
 * callers get new arrays they can change without affecting later calls. GameFlowTest finds the
 * tile getters by the name getLevel<N>TileTypes, so renaming them breaks that check.
 */
package de.telbevex.pacgardenlite.level;

/**
 * The five levels read by {@link LevelLoader}. Each level is drawn as 18 rows of 32 characters,
 * top row first (grid y 17), one character per cell: '#' grass, 'X' the black HUD columns 28 to 31,
 * and for a street cell the id of the item lying on it ('0' coin ... '9' armour, 'A' rocket, see
 * ItemType). Trees are rows of {sprite type, x, y} in grid cells with y pointing up.
 */
public class LevelData {

	/**
	 * Grass decodes to tile id 7 and item 0; a street cell must never use this character.
	 */
	private static final char GRASS = '#';
	/**
	 * HUD cells decode to item 0 like grass, but to tile id 14.
	 */
	private static final char HUD = 'X';

	private LevelData() {
	}

	// Level 1: a mirrored classic maze around the castle in the middle.
	private static final String[] LEVEL_1 = {
		"############################XXXX",
		"#000007000000##000000000000#XXXX",
		"#1####0#####0##0#####0####1#XXXX",
		"#0####0#####0##0#####0####0#XXXX",
		"#00300000000000000000000400#XXXX",
		"#0####0##0000000000##0####0#XXXX",
		"#000000##0########0##000000#XXXX",
		"#0####0##0########0##0####0#XXXX",
		"#0####0##0########0##0####0#XXXX",
		"#00500000000000000000000600#XXXX",
		"#0####0#####0##0#####0####0#XXXX",
		"#000000000000##000000900000#XXXX",
		"#0##0##0####0##0####0##0##0#XXXX",
		"#0008000####0##0####0000000#XXXX",
		"#0##0##0####0##0####0##0##0#XXXX",
		"#1##0##000000A0000000##0##1#XXXX",
		"#00000000000020000000000000#XXXX",
		"############################XXXX",
	};

	/**
	 * Decodes LEVEL_1 anew on each call. Entry [y][x] is the item of grid cell (x, 17 − y); for
	 * example, 'A' at row 15, column 13 gives item 10 at grid (13, 2).
	 */
	public static int[][] getLevel1ItemTypes() {
		return decode(LEVEL_1, true);
	}

	/**
	 * Every street cell decodes to tile 0, whatever item it carries; only '#' and 'X' give other
	 * tiles.
	 */
	public static int[][] getLevel1TileTypes() {
		return decode(LEVEL_1, false);
	}

	/**
	 * Seven trees. {0, 3, 15} puts a tree of sprite type 0 at grid cell (3, 15). Sprite types
	 * index GameTextures' three tree textures, so they must stay 0 to 2.
	 */
	public static float[][] getLevel1SpriteSpecs() {
		return new float[][] {
			{0, 3, 15}, {1, 23, 15}, {2, 10, 11}, {2, 16, 11}, {0, 13, 6}, {1, 9, 4}, {1, 17, 4}
		};
	}

	// Level 2: city blocks; the castle sits at the left edge.
	private static final String[] LEVEL_2 = {
		"############################XXXX",
		"##0000000000000000000000001#XXXX",
		"##0#####0#####0#####0#####0#XXXX",
		"##0#####0#####0#####0#####0#XXXX",
		"##0000000000000000005000000#XXXX",
		"####0######0#####0#####0##0#XXXX",
		"####0######0#####0#####0##0#XXXX",
		"#00000000000002000000000000#XXXX",
		"#0######0#####0#####0#####0#XXXX",
		"#0######0#####0#####0#####0#XXXX",
		"#00000000000000000000009000#XXXX",
		"#0###0#####0#####0#####0##0#XXXX",
		"#0###0#####0#####0#####0##0#XXXX",
		"#00000003000000000000000000#XXXX",
		"#0######0#####0#####0#####0#XXXX",
		"#0######0#####0#####0#####0#XXXX",
		"#10000000006000000000000008#XXXX",
		"############################XXXX",
	};

	/**
	 * In LEVEL_2 the '2' sits at row 7, column 14, so item 2 lies at grid (14, 10).
	 */
	public static int[][] getLevel2ItemTypes() {
		return decode(LEVEL_2, true);
	}

	public static int[][] getLevel2TileTypes() {
		return decode(LEVEL_2, false);
	}

	public static float[][] getLevel2SpriteSpecs() {
		return new float[][] {
			{0, 5, 15}, {1, 17, 15}, {2, 12, 12}, {0, 21, 9}, {1, 3, 6}, {2, 15, 3}, {0, 9, 6}
		};
	}

	// Level 3: three rings joined by short spokes, the castle on top of the inner ring.
	private static final String[] LEVEL_3 = {
		"############################XXXX",
		"#10000000000000000000000001#XXXX",
		"#0######0##########0######0#XXXX",
		"#0######0##########0######0#XXXX",
		"#0###300000000000000000###0#XXXX",
		"#0###0####0######0####0###0#XXXX",
		"#0###0####0######0####0###0#XXXX",
		"#0###0###0000000007###00000#XXXX",
		"#0###00000###0####0###0###0#XXXX",
		"#0###0###0###2####00000###0#XXXX",
		"#00000###8000000000###0###0#XXXX",
		"#0###0#######0########0###0#XXXX",
		"#0###0#######0########0###0#XXXX",
		"#0###00000000000000000A###0#XXXX",
		"#0############0###########0#XXXX",
		"#0############0###########0#XXXX",
		"#10000000000000000000000001#XXXX",
		"############################XXXX",
	};

	/**
	 * In LEVEL_3 the four '1' items sit at the corners of the outer ring: grid (1, 16), (26, 16),
	 * (1, 1) and (26, 1).
	 */
	public static int[][] getLevel3ItemTypes() {
		return decode(LEVEL_3, true);
	}

	public static int[][] getLevel3TileTypes() {
		return decode(LEVEL_3, false);
	}

	public static float[][] getLevel3SpriteSpecs() {
		return new float[][] {
			{0, 3, 13}, {1, 23, 9}, {2, 15, 9}, {2, 10, 9}, {0, 11, 3}, {1, 16, 3}, {0, 7, 12}
		};
	}

	// Level 4: long north-south lanes joined by staggered crossings.
	private static final String[] LEVEL_4 = {
		"############################XXXX",
		"############################XXXX",
		"#00000000000000000000000001#XXXX",
		"#0###0###0###0###0###0####0#XXXX",
		"#00000###0###0###0###0####0#XXXX",
		"#0###0###0###0###50000####0#XXXX",
		"#0###0###00000###0###9####0#XXXX",
		"#0###0#######2###0###0####0#XXXX",
		"#0###0#######0###0###000000#XXXX",
		"#0###000000000###0###0####0#XXXX",
		"#0###8###0###0###0###0####0#XXXX",
		"#00000###0###0###0###0####0#XXXX",
		"#0###0###0###0###0###000000#XXXX",
		"#0###00004###0###0###0####0#XXXX",
		"#0###0###0###0###0###0####0#XXXX",
		"#10000000000000000000000006#XXXX",
		"############################XXXX",
		"############################XXXX",
	};

	/**
	 * Rows 0, 1, 16 and 17 are all grass, so the streets of level 4 span grid y 2 to 15.
	 */
	public static int[][] getLevel4ItemTypes() {
		return decode(LEVEL_4, true);
	}

	public static int[][] getLevel4TileTypes() {
		return decode(LEVEL_4, false);
	}

	public static float[][] getLevel4SpriteSpecs() {
		return new float[][] {
			{0, 2, 12}, {1, 23, 13}, {2, 14, 8}, {0, 18, 4}, {1, 7, 6}, {2, 10, 13}, {0, 22, 8}
		};
	}

	// Level 5: two halves split by a hedge, joined at top and bottom and by the beam that links
	// (4, 7) and (26, 13).
	private static final String[] LEVEL_5 = {
		"############################XXXX",
		"############################XXXX",
		"#0000000000010000000000000A#XXXX",
		"#0###0######0##0###0###0##0#XXXX",
		"#0###0######0##0###0###0##0#XXXX",
		"#0###0######0##000090000####XXXX",
		"#000000000000##0###0########XXXX",
		"#0######0###0##0###0########XXXX",
		"#7######0###0##0###0######0#XXXX",
		"#0######0###0##000000000000#XXXX",
		"#0##0###0###0##0######0###0#XXXX",
		"#000000000000##3######0###1#XXXX",
		"#0###0##0###0##000000000000#XXXX",
		"#0###0##2###0##0######0###0#XXXX",
		"#0###0##0###0##0######0###0#XXXX",
		"#10000000000000000000080000#XXXX",
		"############################XXXX",
		"############################XXXX",
	};

	/**
	 * Both beam ends are dead ends: grass lies at (4, 8) above (4, 7) and at (26, 12) below (26,
	 * 13).
	 */
	public static int[][] getLevel5ItemTypes() {
		return decode(LEVEL_5, true);
	}

	public static int[][] getLevel5TileTypes() {
		return decode(LEVEL_5, false);
	}

	public static float[][] getLevel5SpriteSpecs() {
		return new float[][] {
			{0, 13, 13}, {1, 13, 8}, {2, 2, 10}, {0, 21, 10}, {1, 9, 13}, {2, 17, 4}, {0, 6, 5}
		};
	}

	/**
	 * Turns the character rows into an int[18][32] array, [y][x] with row 0 on top: item ids
	 * (0 on grass and HUD cells) or tile ids (0 street, 7 grass, 14 black).
	 */
	private static int[][] decode(String[] rows, boolean itemIds) {
		// Row lengths are taken as they come, so a row shorter or longer than 32 gives a ragged
		// array; every level here uses 18 rows of 32.
		int[][] ids = new int[rows.length][];
		for (int y = 0; y < rows.length; y++) {
			ids[y] = new int[rows[y].length()];
			for (int x = 0; x < ids[y].length; x++) {
				char cell = rows[y].charAt(x);
				if (cell == GRASS) {
					ids[y][x] = itemIds ? 0 : 7;
				} else if (cell == HUD) {
					ids[y][x] = itemIds ? 0 : 14;
				} else {
					// Street: '0'..'9' and 'A' are the item ids 0 to 10, read as base-11 digits.
					int item = Character.digit(cell, 11);
					// Character.digit also reads lowercase 'a' as 10 and returns −1 for anything
					// else, such as 'B' (11 is outside base 11) or a space. Such a character fails
					// the whole level here instead of leaving one wrong cell.
					if (item < 0) {
						throw new IllegalStateException("Unknown level cell '" + cell + "'");
					}
					// Every street cell gets an item id, so a '0' cell is tile 0 in one array and
					// item 0 in the other.
					ids[y][x] = itemIds ? item : 0;
				}
			}
		}
		return ids;
	}
}
