// Stand-in for Minecraft's entity renderer factory and the context it builds renderers with.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.*;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
	EntityRenderer<T> m_174009_(Context context);

	final class Context {
	}
}
