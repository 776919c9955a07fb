/*
 * Registers the november_rain stand type in JCraft's stand type register, linking the id built by
 * JCraftNR.id to the NOVEMBER_RAIN entity entry from NREntityTypeRegistry.
 */
package net.dalmelin.jcraft_nr.registry;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.dalmelin.jcraft.api.JRegistries;
import net.dalmelin.jcraft.api.stand.StandType;
import net.dalmelin.jcraft_nr.JCraftNR;

public interface NRStandTypeRegistry {
    DeferredRegister<StandType> STAND_TYPE_REGISTRY =
            DeferredRegister.create("jcraft_nr", JRegistries.STAND_TYPE_REGISTRY_KEY);

    /**
     * The entity entry is passed as its RegistrySupplier, not as a resolved EntityType.
     */
    RegistrySupplier<StandType> NOVEMBER_RAIN = STAND_TYPE_REGISTRY.register("november_rain",
            () -> StandType.of(JCraftNR.id("november_rain"), NREntityTypeRegistry.NOVEMBER_RAIN));
}
