// Stand-in for Minecraft's sound event: a sound id.
package net.minecraft.sounds;

import net.minecraft.resources.*;

public final class SoundEvent {
	private final ResourceLocation location;

	private SoundEvent(ResourceLocation location) {
		this.location = location;
	}

	public static SoundEvent m_262824_(ResourceLocation location) {
		return new SoundEvent(location);
	}
}
