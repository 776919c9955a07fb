/*
 * Defines the deferred particle-type register and its nr_rain entry, which is built from a private
 * SimpleParticleType subclass.
 */
package net.dalmelin.jcraft_nr.registry;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;

public interface NRParticleTypeRegistry {
    DeferredRegister<ParticleType<?>> PARTICLE_TYPE_REGISTRY =
            DeferredRegister.create("jcraft_nr", Registries.f_256890_);

    /**
     * false goes to the alwaysShow parameter. A new instance is made only when the register runs
     * this supplier.
     */
    RegistrySupplier<SimpleParticleType> NR_RAIN = PARTICLE_TYPE_REGISTRY.register("nr_rain",
            () -> new NRSimpleParticleType(false));

    @SuppressWarnings("deprecation")
    final class NRSimpleParticleType extends SimpleParticleType {
        private NRSimpleParticleType(boolean alwaysShow) {
            super(alwaysShow);
        }
    }
}
