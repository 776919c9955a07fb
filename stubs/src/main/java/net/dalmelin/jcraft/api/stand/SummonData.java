// Stand-in for the host stand mod's summon data: the summon sound and animation length.
package net.dalmelin.jcraft.api.stand;

import java.util.function.*;

import net.minecraft.sounds.*;

public record SummonData(Supplier<SoundEvent> sound, int animDuration) {
	public static SummonData of(Supplier<SoundEvent> sound) {
		return new SummonData(sound, 0);
	}

	public SummonData withAnimDuration(int animDuration) {
		return new SummonData(sound, animDuration);
	}
}
