// Stand-in for Minecraft's particle types that the mod sends.
package net.minecraft.core.particles;

public interface ParticleTypes {
	SimpleParticleType f_123762_ = new SimpleParticleType(false);
}
