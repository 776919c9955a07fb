// Stand-in for the host stand mod's sounds.
package net.dalmelin.jcraft.api.registry;

import java.util.function.*;

import net.minecraft.resources.*;
import net.minecraft.sounds.*;

public interface JSoundRegistry {
	Supplier<SoundEvent> STAND_SUMMON = sound("stand_summon");
	Supplier<SoundEvent> IMPACT_1 = sound("impact_1");
	Supplier<SoundEvent> IMPACT_6 = sound("impact_6");

	private static Supplier<SoundEvent> sound(String name) {
		SoundEvent sound = SoundEvent.m_262824_(new ResourceLocation("jcraft", name));
		return () -> sound;
	}
}
