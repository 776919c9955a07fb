// Stand-in for Architectury's registry supplier: the registered object, once registered.
package dev.architectury.registry.registries;

import java.util.function.*;

import net.minecraft.resources.*;

public final class RegistrySupplier<T> implements Supplier<T> {
	private final ResourceLocation id;
	private final Supplier<? extends T> factory;
	private T value;

	RegistrySupplier(ResourceLocation id, Supplier<? extends T> factory) {
		this.id = id;
		this.factory = factory;
	}

	public ResourceLocation getId() {
		return id;
	}

	T create() {
		value = factory.get();
		return value;
	}

	@Override
	public T get() {
		if (value == null) {
			throw new IllegalStateException("Registry object " + id + " is not registered yet");
		}
		return value;
	}
}
