// Stand-in for DataFixerUpper's named field codec; a field with a default may be left out.
package com.mojang.serialization;

import java.util.function.*;

import com.mojang.serialization.codecs.*;

public record MapCodec<A>(String name, Codec<A> codec, A defaultValue) {
	public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
		return RecordCodecBuilder.field(this, getter);
	}
}
