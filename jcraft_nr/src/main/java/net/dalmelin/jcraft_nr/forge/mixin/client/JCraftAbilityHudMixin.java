/*
 * Client HUD patch for the JCraft ability bar: the render method's call to renderIcons is
 * redirected here, the icon map is filtered, and then the real renderIcons is called through a
 * Mixin invoker with the other arguments unchanged. The STAND_SP2 and STAND_SP3 entries are
 * dropped only when the map holds at least one of them and the stand found for the client's
 * f_91074_ field is a NovemberRainEntity. Otherwise the same map passes straight through.
 */
package net.dalmelin.jcraft_nr.forge.mixin.client;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import net.dalmelin.jcraft.client.gui.hud.JCraftAbilityHud;
import net.dalmelin.jcraft.common.util.CooldownType;
import net.dalmelin.jcraft.common.util.JUtils;
import net.dalmelin.jcraft_nr.common.entity.stand.NovemberRainEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(value = JCraftAbilityHud.class, remap = false)
public abstract class JCraftAbilityHudMixin {

    // Renders the icons without the second and third specials while November Rain is the player's stand
    @Redirect(
            method = "render",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/dalmelin/jcraft/client/gui/hud/JCraftAbilityHud;renderIcons(Lnet/minecraft/client/gui/GuiGraphics;Ljava/util/Map;IILjava/util/function/Function;)V"
            )
    )
    private static void jcraft_nr$hideUnavailableNovemberRainIcons(
            GuiGraphics ctx,
            Map<CooldownType, ?> icons,
            int selectedX,
            int selectedY,
            Function<CooldownType, ResourceLocation> textures
    ) {
        jcraft_nr$renderIcons(ctx, jcraft_nr$filteredIcons(icons), selectedX, selectedY, textures);
    }

    /**
     * Returns the input map itself when nothing is hidden, so the common case copies nothing.
     * Otherwise it builds a new map: for example, a map with keys STAND_SP2, STAND_SP3 and two
     * others becomes a map of only those two others.
     */
    private static Map<CooldownType, ?> jcraft_nr$filteredIcons(Map<CooldownType, ?> icons) {
        if (!jcraft_nr$shouldHideSpecial2And3(icons)) {
            return icons;
        }

        // LinkedHashMap keeps the original iteration order, so the remaining icons are drawn in
        // the same order.
        Map<CooldownType, Object> filtered = new LinkedHashMap<>();
        for (Map.Entry<CooldownType, ?> entry : icons.entrySet()) {
            CooldownType cooldownType = entry.getKey();
            if (cooldownType == CooldownType.STAND_SP2 || cooldownType == CooldownType.STAND_SP3) {
                continue;
            }
            filtered.put(cooldownType, entry.getValue());
        }
        return filtered;
    }

    private static boolean jcraft_nr$shouldHideSpecial2And3(Map<CooldownType, ?> icons) {
        // Cheap key check first: with neither special in the map there is nothing to hide, and the
        // client is never queried.
        if (!icons.containsKey(CooldownType.STAND_SP2) && !icons.containsKey(CooldownType.STAND_SP3)) {
            return false;
        }
        Minecraft client = Minecraft.m_91087_();
        // A null field gives nothing to look up a stand for, so nothing is hidden.
        if (client.f_91074_ == null) {
            return false;
        }
        return JUtils.getStand(client.f_91074_) instanceof NovemberRainEntity;
    }

    @Invoker("renderIcons")
    private static void jcraft_nr$renderIcons(
            GuiGraphics ctx,
            Map<CooldownType, ?> icons,
            int selectedX,
            int selectedY,
            Function<CooldownType, ResourceLocation> textures
    ) {
        // Never runs, because Mixin replaces this body with a call to
        // JCraftAbilityHud.renderIcons.
        throw new AssertionError();
    }
}
