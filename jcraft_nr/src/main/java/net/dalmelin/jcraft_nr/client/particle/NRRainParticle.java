package net.dalmelin.jcraft_nr.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

/**
 * A rain drop that keeps the velocity it was spawned with. The moves send it with count 0, so that
 * velocity is its whole motion.
 */
public final class NRRainParticle extends TextureSheetParticle {
    /**
     * Long enough for a drop sent 8 blocks above the rain centre to reach the ground.
     */
    private static final int LIFETIME = 12;

    private NRRainParticle(final ClientLevel level,
                           final double x,
                           final double y,
                           final double z,
                           final double xSpeed,
                           final double ySpeed,
                           final double zSpeed,
                           final SpriteSet sprites) {
        // The short constructor is used because the long one adds random jitter to the velocity.
        super(level, x, y, z);
        this.f_107215_ = xSpeed;
        this.f_107216_ = ySpeed;
        this.f_107217_ = zSpeed;
        // No gravity and no drag: the sent velocity already is the drop's fall.
        this.f_107226_ = 0.0F;
        this.f_172258_ = 1.0F;
        this.f_107225_ = LIFETIME;
        m_108335_(sprites);
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        // A drop that lands is gone at once instead of sliding along the ground.
        if (this.f_107218_) {
            m_107274_();
        }
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107430_;
    }

    public static final class Factory implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Factory(final SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle m_6966_(final SimpleParticleType type,
                                final ClientLevel level,
                                final double x,
                                final double y,
                                final double z,
                                final double xSpeed,
                                final double ySpeed,
                                final double zSpeed) {
            return new NRRainParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, sprites);
        }
    }
}
