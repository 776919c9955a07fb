// Stand-in for Minecraft's farmland property.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.*;

public interface FarmBlock {
	Property<Integer> f_53243_ = BlockStateProperties.f_61423_;
}
