// Stand-in for Minecraft's candle.
package net.minecraft.world.level.block;

import java.util.Map;
import java.util.Set;

import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.material.*;

public class CandleBlock extends Block {
	public CandleBlock(String name) {
		// Only lit exists here, while Minecraft's candle also has candles and waterlogged.
		super(name, 0.1f, Set.of(), FluidState.EMPTY, Map.of(BlockStateProperties.f_61443_, false));
	}
}
