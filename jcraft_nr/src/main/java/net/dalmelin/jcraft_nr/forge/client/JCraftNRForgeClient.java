/*
 * Client-only Forge hookup: during client startup Forge calls the two static handlers on the mod
 * event bus. One binds the November Rain entity type to its renderer, and the other binds the
 * nr_rain particle type to its sprite-based factory.
 */
package net.dalmelin.jcraft_nr.forge.client;

import net.dalmelin.jcraft_nr.client.particle.NRRainParticle;
import net.dalmelin.jcraft_nr.client.renderer.NovemberRainRenderer;
import net.dalmelin.jcraft_nr.registry.NREntityTypeRegistry;
import net.dalmelin.jcraft_nr.registry.NRParticleTypeRegistry;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Forge client-side entry point for JCraft NR
 */
@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD, modid = "jcraft_nr")
@SuppressWarnings({"unused", "removal"})
public final class JCraftNRForgeClient {
    // Private constructor, because Forge only calls the static handlers and needs no instance.
    private JCraftNRForgeClient() {
    }

    @SubscribeEvent
    public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(NREntityTypeRegistry.NOVEMBER_RAIN.get(), NovemberRainRenderer::new);
    }

    @SubscribeEvent
    public static void registerParticleFactories(RegisterParticleProvidersEvent event) {
        // registerSpriteSet calls Factory::new with the particle's sprite set.
        event.registerSpriteSet(NRParticleTypeRegistry.NR_RAIN.get(), NRRainParticle.Factory::new);
    }
}
