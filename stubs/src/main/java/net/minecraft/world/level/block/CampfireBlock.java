// Stand-in for Minecraft's campfire.
package net.minecraft.world.level.block;

import java.util.Map;
import java.util.Set;

import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.material.*;

public class CampfireBlock extends Block {
	public static final Property<Boolean> f_51227_ = BlockStateProperties.f_61443_;

	public CampfireBlock(String name) {
		// Only lit exists here, while Minecraft's campfire also has signal fire, waterlogged and
		// facing properties.
		super(name, 2.0f, Set.of(), FluidState.EMPTY, Map.of(f_51227_, true));
	}

	public static boolean m_51319_(BlockState state) {
		return state.m_60734_() instanceof CampfireBlock && state.m_61143_(f_51227_);
	}

	// Puts the fire out with its hiss; the caller writes the unlit state.
	public static void m_152749_(Entity entity, Level level, BlockPos pos, BlockState state) {
		level.m_5594_(null, pos, SoundEvents.f_12031_, SoundSource.BLOCKS, 1.0f, 1.0f);
	}
}
