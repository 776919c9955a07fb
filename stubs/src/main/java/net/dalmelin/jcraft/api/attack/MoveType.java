// Stand-in for the host stand mod's move type: its codec, and moves read and written as JSON by type id.
package net.dalmelin.jcraft.api.attack;

import com.google.gson.*;
import com.mojang.serialization.*;
import net.dalmelin.jcraft.api.*;
import net.dalmelin.jcraft.api.attack.moves.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;

public interface MoveType<T extends AbstractMove<T, ?>> {
	Codec<T> getCodec();

	static AbstractMove<?, ?> decode(JsonObject json) {
		ResourceLocation id = new ResourceLocation(json.get("type").getAsString());
		MoveType<?> type = Registry.of(JRegistries.MOVE_TYPE_REGISTRY_KEY).m_7745_(id);
		if (type == null) {
			throw new IllegalArgumentException("Unknown move type " + id);
		}
		return type.getCodec().decode(json);
	}

	static <T extends AbstractMove<T, ?>> JsonObject encode(T move) {
		JsonElement encoded = move.getMoveType().getCodec().encode(move);
		JsonObject json = encoded.getAsJsonObject();
		Registry.of(JRegistries.MOVE_TYPE_REGISTRY_KEY).entries().forEach((id, type) -> {
			if (type == move.getMoveType()) {
				json.addProperty("type", id.toString());
			}
		});
		return json;
	}
}
