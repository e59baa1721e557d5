// Stand-in for libGDX's ScrollPaneStyle (shortened name o), written for this project; see README.
package com.badlogic.gdx.f.a.a;

public class o {
}
