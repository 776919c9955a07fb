// Stand-in for Minecraft's cake with a candle.
package net.minecraft.world.level.block;

import java.util.Map;
import java.util.Set;

import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.material.*;

public class CandleCakeBlock extends Block {
	public CandleCakeBlock(String name) {
		super(name, 0.5f, Set.of(), FluidState.EMPTY, Map.of(BlockStateProperties.f_61443_, false));
	}
}
