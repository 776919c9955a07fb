// Stand-in for the host stand mod's stand type: its id, entity type and data.
package net.dalmelin.jcraft.api.stand;

import java.util.function.*;

import lombok.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;

@Getter
public final class StandType {
	private final ResourceLocation id;
	private final Supplier<? extends EntityType<? extends StandEntity<?, ?>>> entityType;
	private final StandData data;

	private StandType(ResourceLocation id, Supplier<? extends EntityType<? extends StandEntity<?, ?>>> entityType,
					  StandData data) {
		this.id = id;
		this.entityType = entityType;
		this.data = data;
	}

	// A type registered this way carries StandData.EMPTY; its stand supplies its own data.
	public static StandType of(ResourceLocation id, Supplier<? extends EntityType<? extends StandEntity<?, ?>>> entityType) {
		return new StandType(id, entityType, StandData.EMPTY);
	}

	@Override
	public String toString() {
		return id.toString();
	}
}
