// Stand-in for Minecraft's registries: one per registry key, entries kept by id in registration
// order.
package net.minecraft.core;

import java.util.*;
import java.util.concurrent.*;

import net.minecraft.resources.*;

public final class Registry<T> {
	private static final Map<ResourceKey<?>, Registry<?>> REGISTRIES = new ConcurrentHashMap<>();
	private final Map<ResourceLocation, T> entries = Collections.synchronizedMap(new LinkedHashMap<>());

	@SuppressWarnings("unchecked")
	public static <T> Registry<T> of(ResourceKey<Registry<T>> key) {
		return (Registry<T>) REGISTRIES.computeIfAbsent(key, ignored -> new Registry<>());
	}

	public void register(ResourceLocation id, T value) {
		if (entries.putIfAbsent(id, value) != null) {
			throw new IllegalStateException("Duplicate registration of " + id);
		}
	}

	// The registered object, or null for an unknown id.
	public T m_7745_(ResourceLocation id) {
		return entries.get(id);
	}

	public Map<ResourceLocation, T> entries() {
		return Collections.unmodifiableMap(entries);
	}
}
