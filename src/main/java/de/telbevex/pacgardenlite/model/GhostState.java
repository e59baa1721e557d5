/*
 * Lists ghost phase states as plain constants without data or behavior.
 */
package de.telbevex.pacgardenlite.model;

/** Ghost phase states. */
public enum GhostState {
    NotStarted,
    GhostFirst,
    GhostSecond,
    PearlFirst,
    PearlSecond,
    Armour
}
