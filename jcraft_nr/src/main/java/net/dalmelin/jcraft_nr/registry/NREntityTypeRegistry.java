/*
 * Holds this mod's deferred entity-type register and its single entry, november_rain. It also has
 * a method that hands that entry and an attribute supplier to Architectury.
 */
package net.dalmelin.jcraft_nr.registry;

import dev.architectury.registry.level.entity.EntityAttributeRegistry;
import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.dalmelin.jcraft_nr.common.entity.stand.NovemberRainEntity;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;

/**
 * Registry for NR entity types
 */
public interface NREntityTypeRegistry {
    DeferredRegister<EntityType<?>> ENTITY_TYPE_REGISTRY =
            DeferredRegister.create("jcraft_nr", Registries.f_256939_);
    /**
     * The factory lambda ignores the EntityType argument and builds each entity from the level
     * alone. The builder runs only when the register resolves this supplier.
     */
    RegistrySupplier<EntityType<NovemberRainEntity>> NOVEMBER_RAIN =
            ENTITY_TYPE_REGISTRY.register("november_rain", () -> EntityType.Builder.m_20704_(
                            (EntityType<NovemberRainEntity> type, Level level) -> new NovemberRainEntity(level),
                            MobCategory.CREATURE)
                    .m_20699_(0.6f, 1.8f).m_20712_("november_rain"));

    static void registerAttributes() {
        EntityAttributeRegistry.register(NOVEMBER_RAIN, Mob::m_21552_);
    }
}
