// Stand-in for the host stand mod's registry keys.
package net.dalmelin.jcraft.api;

import net.dalmelin.jcraft.api.attack.*;
import net.dalmelin.jcraft.api.stand.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;

public interface JRegistries {
	ResourceKey<Registry<MoveType<?>>> MOVE_TYPE_REGISTRY_KEY =
			ResourceKey.m_135788_(new ResourceLocation("jcraft", "move_type"));
	ResourceKey<Registry<StandType>> STAND_TYPE_REGISTRY_KEY =
			ResourceKey.m_135788_(new ResourceLocation("jcraft", "stand_type"));
}
