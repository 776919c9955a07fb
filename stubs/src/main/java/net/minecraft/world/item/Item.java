// Stand-in for Minecraft's item: how long it can be used, and what releasing it does.
package net.minecraft.world.item;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class Item {
	public int m_8105_(ItemStack stack) {
		return 0;
	}

	public void m_5551_(ItemStack stack, Level level, LivingEntity user, int timeLeft) {
	}
}
