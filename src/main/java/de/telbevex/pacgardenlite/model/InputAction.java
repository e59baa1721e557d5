/*
 * Lists player inputs: four moves, debug toggles, and menu or highscore navigation.
 */
package de.telbevex.pacgardenlite.model;

/** Player input actions. */
public enum InputAction {
    UP,
    DOWN,
    LEFT,
    RIGHT,
    DEBUG,
    GODMODE,
    PAUSEMENU,
    HIGHSCORE,
    MAINMENU,
    RETRY,
    ENTERHIGHSCORE,
    FULLVERSION
}
