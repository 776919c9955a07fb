// Stand-in for the host stand mod's ability HUD: the cooldown icons of the local player's stand.
package net.dalmelin.jcraft.client.gui.hud;

import java.util.*;
import java.util.function.*;

import net.dalmelin.jcraft.api.stand.*;
import net.dalmelin.jcraft.common.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.resources.*;

public final class JCraftAbilityHud {
	private static final int ICON_SIZE = 16;

	private JCraftAbilityHud() {
	}

	public static void render(GuiGraphics ctx, float tickDelta) {
		Minecraft client = Minecraft.m_91087_();
		StandEntity<?, ?> stand = client.f_91074_ == null ? null : JUtils.getStand(client.f_91074_);
		Map<CooldownType, Integer> icons = new LinkedHashMap<>();
		for (CooldownType type : CooldownType.values()) {
			icons.put(type, stand == null ? 0 : stand.getCooldown(type));
		}
		renderIcons(ctx, icons, 8, 8, type -> new ResourceLocation("jcraft", "textures/gui/hud/" + type.name().toLowerCase(Locale.ROOT) + ".png"));
	}

	private static void renderIcons(GuiGraphics ctx, Map<CooldownType, ?> icons, int selectedX, int selectedY,
									Function<CooldownType, ResourceLocation> textures) {
		int x = selectedX;
		for (CooldownType cooldownType : icons.keySet()) {
			ctx.m_280218_(textures.apply(cooldownType), x, selectedY, 0, 0, ICON_SIZE, ICON_SIZE);
			x += ICON_SIZE + 2;
		}
	}
}
