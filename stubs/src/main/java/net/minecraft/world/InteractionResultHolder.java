// Stand-in for Minecraft's result of using an item.
package net.minecraft.world;

public record InteractionResultHolder<T>(boolean accepted, T object) {
	public static <T> InteractionResultHolder<T> m_19096_(T object) {
		return new InteractionResultHolder<>(true, object);
	}

	public static <T> InteractionResultHolder<T> m_19100_(T object) {
		return new InteractionResultHolder<>(false, object);
	}
}
