// Stand-in for Minecraft's fluid state: the tags of the fluid a block holds.
package net.minecraft.world.level.material;

import java.util.Set;

import net.minecraft.tags.*;

public record FluidState(Set<TagKey<Fluid>> tags) {
	public static final FluidState EMPTY = new FluidState(Set.of());
	public static final FluidState LAVA = new FluidState(Set.of(FluidTags.f_13132_));

	public boolean m_205070_(TagKey<Fluid> tag) {
		return tags.contains(tag);
	}
}
