// Stand-in for DataFixerUpper's codec, reading and writing Gson JSON instead of DynamicOps.
package com.mojang.serialization;

import com.google.gson.*;

public interface Codec<A> {
	Codec<Float> FLOAT = of(JsonElement::getAsFloat);
	Codec<Integer> INT = of(JsonElement::getAsInt);

	A decode(JsonElement json);

	JsonElement encode(A value);

	default MapCodec<A> fieldOf(String name) {
		return new MapCodec<>(name, this, null);
	}

	default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
		return new MapCodec<>(name, this, defaultValue);
	}

	private static <N extends Number> Codec<N> of(java.util.function.Function<JsonElement, N> reader) {
		return new Codec<>() {
			@Override
			public N decode(JsonElement json) {
				// A non-number JSON value throws here, whereas DataFixerUpper's decode returns an
				// error result.
				return reader.apply(json);
			}

			@Override
			public JsonElement encode(N value) {
				return new JsonPrimitive(value);
			}
		};
	}
}
