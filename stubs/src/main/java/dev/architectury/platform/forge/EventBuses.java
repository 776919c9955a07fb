// Stand-in for Architectury's Forge event bus holder: keeps each mod's event bus by mod id.
package dev.architectury.platform.forge;

import java.util.*;
import java.util.concurrent.*;

import net.minecraftforge.eventbus.api.*;

public final class EventBuses {
	private static final Map<String, IEventBus> BUSES = new ConcurrentHashMap<>();

	private EventBuses() {
	}

	public static void registerModEventBus(String modId, IEventBus bus) {
		if (BUSES.putIfAbsent(modId, bus) != null) {
			throw new IllegalStateException("Event bus for " + modId + " was already registered");
		}
	}

	public static Optional<IEventBus> getModEventBus(String modId) {
		return Optional.ofNullable(BUSES.get(modId));
	}
}
