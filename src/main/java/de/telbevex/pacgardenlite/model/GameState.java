package de.telbevex.pacgardenlite.model;

/** States of the running game. */
public enum GameState {
    /**
     * WaitToStart is declared first, so its ordinal is zero.
     */
    WaitToStart,
    Running,
    Paused,
    InGameMenu,
    NewHighscore,
    GameOver
}
