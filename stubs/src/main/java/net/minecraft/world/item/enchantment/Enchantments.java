// Stand-in for Minecraft's enchantments that the mod reads.
package net.minecraft.world.item.enchantment;

public interface Enchantments {
	Enchantment f_44957_ = new Enchantment("riptide");
}
