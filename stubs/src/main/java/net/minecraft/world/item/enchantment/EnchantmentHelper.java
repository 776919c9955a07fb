// Stand-in for Minecraft's enchantment helper.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.item.*;

public interface EnchantmentHelper {
	static int m_44843_(Enchantment enchantment, ItemStack stack) {
		return stack.enchantmentLevel(enchantment);
	}

	static int m_44932_(ItemStack stack) {
		return m_44843_(Enchantments.f_44957_, stack);
	}
}
