/*
 * ItemFactory maps raw identifiers 0 to 10 onto these kinds in declaration order.
 */
package de.telbevex.pacgardenlite.items;

/**
 * Kinds of collectibles.
 */
public enum ItemType {
    Coin,
    Pearl,
    Heart,
    SpeedPill,
    SlowPill,
    BlueStar,
    RedStar,
    BlackStar,
    Money,
    Armour,
    Rocket
}
