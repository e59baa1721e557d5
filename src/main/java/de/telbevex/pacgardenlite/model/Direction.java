package de.telbevex.pacgardenlite.model;

/** Movement and facing directions. */
public enum Direction {
    UP,
    DOWN,
    RIGHT,
    LEFT,
    FRONT;

    /** Returns the opposite direction, or null for FRONT. */
    public static Direction opposite(Direction dir) {
        // FRONT falls to default and yields null; a null dir throws NullPointerException here.
        switch (dir) {
            case UP:
                return DOWN;
            case DOWN:
                return UP;
            case LEFT:
                return RIGHT;
            case RIGHT:
                return LEFT;
            default:
                return null;
        }
    }
}
