/*
 * Client renderer for November Rain stand entities. It passes the renderer context and the
 * NOVEMBER_RAIN stand type to the shared stand renderer, with both trailing float arguments set to
 * zero.
 */
package net.dalmelin.jcraft_nr.client.renderer;

import lombok.NonNull;

import net.dalmelin.jcraft.client.renderer.entity.stands.StandEntityRenderer;
import net.dalmelin.jcraft_nr.common.entity.stand.NovemberRainEntity;
import net.dalmelin.jcraft_nr.registry.NRStandTypeRegistry;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

@SuppressWarnings("UnusedType")
public final class NovemberRainRenderer extends StandEntityRenderer<NovemberRainEntity> {
    public NovemberRainRenderer(final @NonNull EntityRendererProvider.Context context) {
        super(context, NRStandTypeRegistry.NOVEMBER_RAIN.get(), 0.0F, 0.0F);
    }
}
