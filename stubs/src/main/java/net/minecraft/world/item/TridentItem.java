// Stand-in for Minecraft's trident, riptide only: used in water or rain, released it launches the player.
package net.minecraft.world.item;

import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class TridentItem extends Item {
	@Override
	public int m_8105_(ItemStack stack) {
		return 72000;
	}

	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.m_21120_(hand);
		if (EnchantmentHelper.m_44932_(stack) > 0 && !player.m_20070_()) {
			return InteractionResultHolder.m_19100_(stack);
		}
		player.m_6672_(hand);
		return InteractionResultHolder.m_19096_(stack);
	}

	@Override
	public void m_5551_(ItemStack stack, Level level, LivingEntity user, int timeLeft) {
		// Only a charge of at least 10 ticks releases, and only riptide is modelled here.
		if (!(user instanceof Player player) || m_8105_(stack) - timeLeft < 10) {
			return;
		}
		int riptide = EnchantmentHelper.m_44932_(stack);
		if (riptide > 0 && player.m_20070_()) {
			Vec3 push = player.m_20154_().m_82490_(3.0 * (1.0 + riptide) / 4.0);
			player.m_5997_(push.f_82479_, push.f_82480_, push.f_82481_);
		}
	}
}
