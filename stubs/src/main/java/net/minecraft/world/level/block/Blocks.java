// Stand-in for Minecraft's blocks: those the mod names and those a world needs beside them.
package net.minecraft.world.level.block;

import java.util.Map;
import java.util.Set;

import net.minecraft.tags.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.material.*;

/**
 * Blocks here carry only the listed tags and properties; in the game, stone for one is also tagged
 * pickaxe-mineable.
 */
public interface Blocks {
	Block f_50016_ = plain("air", 0.0f);
	Block f_50069_ = plain("stone", 6.0f);
	Block f_50080_ = plain("obsidian", 1200.0f);
	Block f_50450_ = plain("magma_block", 0.5f);
	Block f_50256_ = plain("cauldron", 2.0f);
	Block f_50083_ = new Block("fire", 0.0f, Set.of(BlockTags.f_13076_), FluidState.EMPTY, Map.of());
	Block f_49991_ = new Block("lava", 100.0f, Set.of(), FluidState.LAVA, Map.of());
	Block f_50683_ = new CampfireBlock("campfire");
	Block f_152482_ = new CandleBlock("candle");
	Block f_152525_ = new CandleCakeBlock("candle_cake");
	Block f_50093_ = new Block("farmland", 0.6f, Set.of(), FluidState.EMPTY, Map.of(FarmBlock.f_53243_, 0));
	Block f_152476_ = new Block("water_cauldron", 2.0f, Set.of(), FluidState.EMPTY, Map.of(LayeredCauldronBlock.f_153514_, 1));

	private static Block plain(String name, float explosionResistance) {
		return new Block(name, explosionResistance, Set.of(), FluidState.EMPTY, Map.of());
	}
}
