/*
 * Pairs two ah values, a and b, which toString prints in ray form. Each constructor creates its
 * own ah objects for both final fields; the two-argument one fills them from its arguments and
 * then calls b() on the second. equals and hashCode both use both fields.
 */
package com.badlogic.gdx.math.a;

import com.badlogic.gdx.math.ah;

import java.io.Serializable;

public class a implements Serializable {
	static ah c = new ah();
	public final ah a;
	public final ah b;

	public a() {
		this.a = new ah();
		this.b = new ah();
	}

	public a(ah origin, ah direction) {
		this.a = new ah();
		this.b = new ah();
		this.a.a(origin);
		this.b.a(direction).b();
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (o == null || o.getClass() != getClass())
			return false;
		a other = (a) o;
		return this.b.equals(other.b) && this.a.equals(other.a);
	}

	@Override
	public int hashCode() {
		return (this.b.hashCode() + 73) * 73 + this.a.hashCode();
	}

	@Override
	public String toString() {
		return "ray [" + this.a + ":" + this.b + "]";
	}
}
