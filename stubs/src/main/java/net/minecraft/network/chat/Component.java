// Stand-in for Minecraft's text: a translatable key looked up in the lang files, or a literal.
package net.minecraft.network.chat;

import java.io.*;
import java.nio.charset.*;
import java.util.*;
import java.util.concurrent.*;

import com.google.gson.*;
import com.google.gson.reflect.*;

public final class Component {
	private static final Map<String, Map<String, String>> LANGUAGES = new ConcurrentHashMap<>();
	private final String key;
	private final String literal;

	private Component(String key, String literal) {
		this.key = key;
		this.literal = literal;
	}

	public static Component m_237115_(String key) {
		return new Component(key, null);
	}

	public static Component m_237119_() {
		return new Component(null, "");
	}

	public String key() {
		return key;
	}

	// The translated text; a key no lang file holds is shown as itself, as the game does.
	public String getString() {
		if (key == null) {
			return literal;
		}
		// Keys such as "entity.jcraft_nr.november_rain" name their namespace second.
		String[] parts = key.split("\\.");
		String namespace = parts.length > 1 ? parts[1] : "minecraft";
		return LANGUAGES.computeIfAbsent(namespace, Component::load).getOrDefault(key, key);
	}

	private static Map<String, String> load(String namespace) {
		Map<String, String> merged = new HashMap<>();
		try {
			var files = Component.class.getClassLoader().getResources("assets/" + namespace + "/lang/en_us.json");
			while (files.hasMoreElements()) {
				try (InputStream in = files.nextElement().openStream()) {
					merged.putAll(new Gson().<Map<String, String>>fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
							new TypeToken<Map<String, String>>() { }.getType()));
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return merged;
	}

	@Override
	public String toString() {
		return getString();
	}
}
