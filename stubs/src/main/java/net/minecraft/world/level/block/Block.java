// Stand-in for Minecraft's block: property defaults, tags, fluid and explosion resistance.
package net.minecraft.world.level.block;

import java.util.Map;
import java.util.Set;

import net.minecraft.tags.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.material.*;

public class Block {
	private final String name;
	private final float explosionResistance;
	private final Set<TagKey<Block>> tags;
	private final FluidState fluid;
	private final BlockState defaultState;

	/**
	 * Tags and fluid are fixed when the block is built here, while Minecraft reads tags from data.
	 */
	public Block(String name, float explosionResistance, Set<TagKey<Block>> tags, FluidState fluid, Map<Property<?>, Comparable<?>> defaults) {
		this.name = name;
		this.explosionResistance = explosionResistance;
		this.tags = tags;
		this.fluid = fluid;
		this.defaultState = new BlockState(this, defaults);
	}

	public BlockState m_49966_() {
		return defaultState;
	}

	public float m_155943_() {
		return explosionResistance;
	}

	public boolean hasTag(TagKey<Block> tag) {
		return tags.contains(tag);
	}

	public FluidState fluidState() {
		return fluid;
	}

	@Override
	public String toString() {
		return name;
	}
}
