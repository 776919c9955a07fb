// Stand-in for Minecraft's block tags that the mod checks.
package net.minecraft.tags;

import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;

public interface BlockTags {
	TagKey<Block> f_13076_ = new TagKey<>(new ResourceLocation("fire"));
}
