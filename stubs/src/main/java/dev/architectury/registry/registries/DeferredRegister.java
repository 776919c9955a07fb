// Stand-in for Architectury's deferred register: register() adds its entries to the registry of its key.
package dev.architectury.registry.registries;

import java.util.*;
import java.util.function.*;

import dev.architectury.platform.forge.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;

public final class DeferredRegister<T> {
	private final String modId;
	private final ResourceKey<Registry<T>> key;
	private final List<RegistrySupplier<? extends T>> entries = new ArrayList<>();

	private DeferredRegister(String modId, ResourceKey<Registry<T>> key) {
		this.modId = modId;
		this.key = key;
	}

	public static <T> DeferredRegister<T> create(String modId, ResourceKey<Registry<T>> key) {
		return new DeferredRegister<>(modId, key);
	}

	public <R extends T> RegistrySupplier<R> register(String name, Supplier<? extends R> supplier) {
		RegistrySupplier<R> entry = new RegistrySupplier<>(new ResourceLocation(modId, name), supplier);
		entries.add(entry);
		return entry;
	}

	public void register() {
		// On Forge the entries are attached to the mod's event bus, so it must be known first.
		if (EventBuses.getModEventBus(modId).isEmpty()) {
			throw new IllegalStateException("No event bus registered for mod " + modId);
		}
		Registry<T> registry = Registry.of(key);
		for (RegistrySupplier<? extends T> entry : entries) {
			registry.register(entry.getId(), entry.create());
		}
	}
}
