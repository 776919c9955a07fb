// Stand-in for Minecraft's GUI drawing context: records the textures drawn, in order.
package net.minecraft.client.gui;

import java.util.*;

import net.minecraft.resources.*;

public final class GuiGraphics {
	public final List<ResourceLocation> drawn = new ArrayList<>();

	public void m_280218_(ResourceLocation texture, int x, int y, int u, int v,
						  int width, int height) {
		drawn.add(texture);
	}
}
