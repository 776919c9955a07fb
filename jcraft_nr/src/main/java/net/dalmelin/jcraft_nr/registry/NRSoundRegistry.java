/*
 * Registers the derecho and heavy_rain sound events, each under the same id string as its sound
 * location.
 */
package net.dalmelin.jcraft_nr.registry;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.dalmelin.jcraft_nr.JCraftNR;
import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvent;

public interface NRSoundRegistry {
    DeferredRegister<SoundEvent> SOUND_EVENT_REGISTRY = DeferredRegister.create("jcraft_nr", Registries.f_256840_);

    RegistrySupplier<SoundEvent> DERECHO = register("derecho");
    RegistrySupplier<SoundEvent> HEAVY_RAIN = register("heavy_rain");

    private static RegistrySupplier<SoundEvent> register(String id) {
        // The SoundEvent is built once, when the interface's fields initialise, and the supplier
        // always returns that object.
        SoundEvent sound = SoundEvent.m_262824_(JCraftNR.id(id));
        return SOUND_EVENT_REGISTRY.register(id, () -> sound);
    }
}
