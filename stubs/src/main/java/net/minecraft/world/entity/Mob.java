// Stand-in for Minecraft's mob.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.*;

public abstract class Mob extends LivingEntity {
	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
	}

	public static AttributeSupplier.Builder m_21552_() {
		// Holds only three attributes here, while Minecraft's set holds more.
		return new AttributeSupplier.Builder()
				.m_22268_("generic.max_health", 20.0)
				.m_22268_("generic.follow_range", 16.0)
				.m_22268_("generic.movement_speed", 0.7);
	}
}
