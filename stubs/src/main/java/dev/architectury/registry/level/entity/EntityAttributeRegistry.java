// Stand-in for Architectury's entity attribute registry: keeps the attributes of each entity type.
package dev.architectury.registry.level.entity;

import java.util.*;
import java.util.concurrent.*;
import java.util.function.*;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;

public final class EntityAttributeRegistry {
	private static final Map<EntityType<?>, AttributeSupplier> ATTRIBUTES = new ConcurrentHashMap<>();

	private EntityAttributeRegistry() {
	}

	public static void register(Supplier<? extends EntityType<? extends LivingEntity>> type,
								Supplier<AttributeSupplier.Builder> attributes) {
		// Builds at once, unlike Architectury, which waits for Forge's attribute creation event.
		ATTRIBUTES.put(type.get(), attributes.get().m_22265_());
	}

	public static AttributeSupplier get(EntityType<?> type) {
		return ATTRIBUTES.get(type);
	}
}
