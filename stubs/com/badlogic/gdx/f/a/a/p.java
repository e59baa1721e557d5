// Stand-in for libGDX's Skin (shortened name p), written for this project; see README.
package com.badlogic.gdx.f.a.a;

import com.badlogic.gdx.f.a.b.Drawable;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.e;
import com.badlogic.gdx.graphics.g2d.v;

import java.util.HashMap;
import java.util.Map;

/** Named resources, keyed by name and by the resource's class. */
public class p {
	private final Map<Class<?>, Map<String, Object>> resources = new HashMap<>();

	/** Adds a resource under that name (replacing one of the same class and name). */
	public void a(String name, Object resource) {
		if (name == null || resource == null)
			throw new IllegalArgumentException("name and resource cannot be null.");
		resources.computeIfAbsent(resource.getClass(), key -> new HashMap<>()).put(name, resource);
	}

	/** The resource of exactly that class added under that name. */
	public <T> T get(String name, Class<T> type) {
		// Only an exact class match is found; libGDX also converts for drawable and region
		// requests.
		Map<String, Object> named = resources.get(type);
		Object resource = named == null ? null : named.get(name);
		if (resource == null)
			throw new com.badlogic.gdx.utils.h("No " + type.getName() + " registered with name: " + name);
		return type.cast(resource);
	}

	/** A drawable of the texture or region added under that name. */
	public Drawable f(String name) {
		// Builds a new drawable on each call, where libGDX caches it.
		for (Map.Entry<Class<?>, Map<String, Object>> entry : resources.entrySet()) {
			Object resource = entry.getValue().get(name);
			if (resource instanceof Drawable)
				return (Drawable) resource;
			if (resource instanceof v)
				return new Drawable((v) resource);
			if (resource instanceof Texture)
				return new Drawable(new v((Texture) resource));
		}
		throw new com.badlogic.gdx.utils.h("No Drawable, TextureRegion or Texture registered with name: " + name);
	}

	/** The same drawable as f(name), tinted with the colour. */
	public Drawable a(String name, b tint) {
		return new Drawable(f(name).getRegion(), tint);
	}

	/** The font added under that name. */
	public e a(String name) {
		return get(name, e.class);
	}
}
