// Stand-in for Minecraft's sound events that the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.*;

public interface SoundEvents {
	SoundEvent f_12031_ = SoundEvent.m_262824_(new ResourceLocation("block.fire.extinguish"));
}
