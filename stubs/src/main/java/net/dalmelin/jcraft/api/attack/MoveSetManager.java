// Stand-in for the host stand mod's move set manager: one move set for each stand type id.
package net.dalmelin.jcraft.api.attack;

import java.util.*;
import java.util.concurrent.*;
import java.util.function.*;

import dev.architectury.registry.registries.*;
import net.dalmelin.jcraft.api.stand.*;
import net.minecraft.resources.*;

public final class MoveSetManager {
	private static final Map<ResourceLocation, MoveSet<?, ?>> MOVE_SETS = new ConcurrentHashMap<>();

	private MoveSetManager() {
	}

	public static <A extends StandEntity<A, ?>, S extends Enum<S>> MoveSet<A, S> create(RegistrySupplier<StandType> type,
															 Consumer<MoveMap<A, S>> registrar,
															 Class<S> states) {
		MoveSet<A, S> moveSet = new MoveSet<>(registrar);
		MOVE_SETS.put(type.getId(), moveSet);
		return moveSet;
	}

	@SuppressWarnings("unchecked")
	public static <A extends StandEntity<A, ?>, S> MoveSet<A, S> get(StandType type) {
		return (MoveSet<A, S>) MOVE_SETS.get(type.getId());
	}
}
