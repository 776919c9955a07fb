// Stand-in for Minecraft's filled cauldron property.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.*;

public interface LayeredCauldronBlock {
	Property<Integer> f_153514_ = BlockStateProperties.f_61418_;
}
