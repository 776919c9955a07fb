// Stand-in for Minecraft's text: a translatable key looked up in the lang files, or empty text.
package net.minecraft.network.chat;

import java.io.*;
import java.nio.charset.*;
import java.util.*;
import java.util.concurrent.*;

import com.google.gson.*;

public record Component(String key) {
	private static final Map<String, JsonObject> LANGUAGES = new ConcurrentHashMap<>();

	public static Component m_237115_(String key) {
		return new Component(key);
	}

	public static Component m_237119_() {
		return new Component(null);
	}

	// The text from assets/NAMESPACE/lang/en_us.json, as keys such as "entity.jcraft_nr.november_rain"
	// name their namespace second; a key no lang file holds is shown as itself, as the game does.
	public String getString() {
		if (key == null) {
			return "";
		}
		String[] parts = key.split("\\.");
		JsonElement text = LANGUAGES.computeIfAbsent(parts.length > 1 ? parts[1] : "minecraft", Component::load).get(key);
		return text == null ? key : text.getAsString();
	}

	private static JsonObject load(String namespace) {
		try (InputStream in = ClassLoader.getSystemResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
			return in == null ? new JsonObject() : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
