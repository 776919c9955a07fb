// Stand-in for Minecraft's ResourceKey, used here only as the key of a registry.
package net.minecraft.resources;

public final class ResourceKey<T> {
	private final ResourceLocation location;

	private ResourceKey(ResourceLocation location) {
		this.location = location;
	}

	public static <T> ResourceKey<T> m_135788_(ResourceLocation location) {
		return new ResourceKey<>(location);
	}

	public ResourceLocation m_135782_() {
		return location;
	}
}
