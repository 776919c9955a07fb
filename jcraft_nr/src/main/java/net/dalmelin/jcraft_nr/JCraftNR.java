/*
 * Runs the add-on's common setup and builds its namespaced identifiers. init loads the config
 * first, then registers the sound, particle, move, entity and stand type registries in that order.
 * Only after all five are registered does it register entity attributes and build the November
 * Rain move set. id prefixes any path with MOD_ID.
 */
package net.dalmelin.jcraft_nr;

import net.dalmelin.jcraft_nr.common.config.NRConfig;
import net.dalmelin.jcraft_nr.common.entity.stand.NovemberRainEntity;
import net.dalmelin.jcraft_nr.registry.NREntityTypeRegistry;
import net.dalmelin.jcraft_nr.registry.NRMoveTypeRegistry;
import net.dalmelin.jcraft_nr.registry.NRParticleTypeRegistry;
import net.dalmelin.jcraft_nr.registry.NRSoundRegistry;
import net.dalmelin.jcraft_nr.registry.NRStandTypeRegistry;
import net.minecraft.resources.ResourceLocation;

public final class JCraftNR {
    public static final String MOD_ID = "jcraft_nr";

    private JCraftNR() {}

    public static void init() {
        NRConfig.init();

        NRSoundRegistry.SOUND_EVENT_REGISTRY.register();
        NRParticleTypeRegistry.PARTICLE_TYPE_REGISTRY.register();
        NRMoveTypeRegistry.MOVE_TYPE_REGISTRY.register();
        NREntityTypeRegistry.ENTITY_TYPE_REGISTRY.register();
        NRStandTypeRegistry.STAND_TYPE_REGISTRY.register();

        NREntityTypeRegistry.registerAttributes();
        NovemberRainEntity.initMoveSet();
    }

    /**
     * For example, id("rain") yields a location with namespace jcraft_nr and path rain.
     */
    public static ResourceLocation id(final String path) {
        return new ResourceLocation(MOD_ID, path);
    }
}
