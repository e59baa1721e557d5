// Stand-in for libGDX's ChangeEvent (shortened name f), written for this project; see README.
package com.badlogic.gdx.f.a.b;

/**
 * Holds no target or stop and cancel state, unlike libGDX's Event.
 */
public class f {
}
