/*
 * Registers two move types, heavy_rain and derecho, in JCraft's move type register under this
 * mod's id.
 */
package net.dalmelin.jcraft_nr.registry;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.dalmelin.jcraft.api.JRegistries;
import net.dalmelin.jcraft.api.attack.MoveType;
import net.dalmelin.jcraft_nr.common.attack.moves.DerechoMove;
import net.dalmelin.jcraft_nr.common.attack.moves.HeavyRainMove;

@SuppressWarnings("SameParameterValue")
public interface NRMoveTypeRegistry {
    DeferredRegister<MoveType<?>> MOVE_TYPE_REGISTRY =
            DeferredRegister.create("jcraft_nr", JRegistries.MOVE_TYPE_REGISTRY_KEY);

    RegistrySupplier<MoveType<?>> HEAVY_RAIN = register("heavy_rain", HeavyRainMove.Type.INSTANCE);
    RegistrySupplier<MoveType<?>> DERECHO = register("derecho", DerechoMove.Type.INSTANCE);

    /**
     * Wraps an existing singleton in a supplier, so the register stores that same MoveType
     * instance rather than a new one each time. The name becomes the registry path.
     */
    private static RegistrySupplier<MoveType<?>> register(String name, MoveType<?> moveType) {
        return MOVE_TYPE_REGISTRY.register(name, () -> moveType);
    }
}
