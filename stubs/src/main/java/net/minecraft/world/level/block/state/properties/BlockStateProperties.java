// Stand-in for Minecraft's shared block state properties.
package net.minecraft.world.level.block.state.properties;

public interface BlockStateProperties {
	Property<Boolean> f_61443_ = new Property<>("lit");
	Property<Integer> f_61423_ = new Property<>("moisture");
	Property<Integer> f_61418_ = new Property<>("level");
}
