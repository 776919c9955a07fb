// Stand-in for Minecraft's sprite: the texture it was loaded from.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.*;

public record TextureAtlasSprite(ResourceLocation name) {
}
