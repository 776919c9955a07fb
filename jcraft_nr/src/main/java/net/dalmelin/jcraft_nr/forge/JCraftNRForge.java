/*
 * Forge bootstrap: Forge builds this class for mod id jcraft_nr, and its constructor links the mod
 * event bus to Architectury, then runs the shared setup.
 */
package net.dalmelin.jcraft_nr.forge;

import dev.architectury.platform.forge.EventBuses;

import net.dalmelin.jcraft_nr.JCraftNR;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Forge entry point for JCraft NR
 */
@Mod("jcraft_nr")
@SuppressWarnings({"unused", "removal"})
public final class JCraftNRForge {
    public JCraftNRForge() {
        final IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Registered first so that Architectury knows this mod's bus before JCraftNR.init() runs.
        EventBuses.registerModEventBus("jcraft_nr", modEventBus);
        JCraftNR.init();
    }
}
