// Stand-in for Minecraft's fluid tags that the mod checks.
package net.minecraft.tags;

import net.minecraft.resources.*;
import net.minecraft.world.level.material.*;

public interface FluidTags {
	TagKey<Fluid> f_13132_ = new TagKey<>(new ResourceLocation("lava"));
}
