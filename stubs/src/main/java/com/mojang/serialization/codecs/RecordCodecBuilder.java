// Stand-in for DataFixerUpper's record codec builder: named fields read from and written to a JSON object.
package com.mojang.serialization.codecs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.*;

import java.util.List;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> implements App<RecordCodecBuilder.Mu<O>, F> {
	private final MapCodec<F> field;
	private final Function<O, F> getter;
	private final List<RecordCodecBuilder<O, ?>> fields;
	private final Function<Object[], F> factory;

	private RecordCodecBuilder(MapCodec<F> field, Function<O, F> getter, List<RecordCodecBuilder<O, ?>> fields, Function<Object[], F> factory) {
		this.field = field;
		this.getter = getter;
		this.fields = fields;
		this.factory = factory;
	}

	public static <O, F> RecordCodecBuilder<O, F> field(MapCodec<F> field, Function<O, F> getter) {
		return new RecordCodecBuilder<>(field, getter, List.of(), null);
	}

	public static <O> Codec<O> create(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) {
		RecordCodecBuilder<O, O> record = (RecordCodecBuilder<O, O>) builder.apply(new Instance<>());
		return new Codec<>() {
			@Override
			public O decode(JsonElement json) {
				Object[] values = new Object[record.fields.size()];
				for (int i = 0; i < values.length; ++i) {
					values[i] = record.fields.get(i).read(json.getAsJsonObject());
				}
				return record.factory.apply(values);
			}

			@Override
			public JsonElement encode(O value) {
				JsonObject object = new JsonObject();
				for (RecordCodecBuilder<O, ?> field : record.fields) {
					field.write(value, object);
				}
				return object;
			}
		};
	}

	private F read(JsonObject object) {
		if (object.has(field.name())) {
			return field.codec().decode(object.get(field.name()));
		}
		if (field.defaultValue() == null) {
			// A missing required key throws here, whereas DataFixerUpper reports an error result.
			throw new IllegalArgumentException("No key " + field.name() + " in " + object);
		}
		return field.defaultValue();
	}

	private void write(O value, JsonObject object) {
		// Every field is written, even one equal to its default, whereas DataFixerUpper's
		// optionalFieldOf leaves such a value out.
		object.add(field.name(), field.codec().encode(getter.apply(value)));
	}

	public static final class Mu<O> {
	}

	public static final class Instance<O> {
		@SafeVarargs
		public final Product<O> group(RecordCodecBuilder<O, ?>... fields) {
			return new Product<>(List.of(fields));
		}
	}

	@SuppressWarnings("unchecked")
	public record Product<O>(List<RecordCodecBuilder<O, ?>> fields) {
		/**
		 * Only groups of nine or ten fields can be applied, and instance is ignored, whereas
		 * DataFixerUpper offers many arities.
		 */
		public <T1, T2, T3, T4, T5, T6, T7, T8, T9, R> App<Mu<O>, R> apply(Instance<O> instance, Function9<T1, T2, T3, T4, T5, T6, T7, T8, T9, R> f) {
			return new RecordCodecBuilder<>(null, null, fields, v -> f.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5],
					(T7) v[6], (T8) v[7], (T9) v[8]));
		}

		public <T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, R> App<Mu<O>, R> apply(Instance<O> instance,
				Function10<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, R> f) {
			return new RecordCodecBuilder<>(null, null, fields, v -> f.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5],
					(T7) v[6], (T8) v[7], (T9) v[8], (T10) v[9]));
		}
	}
}
