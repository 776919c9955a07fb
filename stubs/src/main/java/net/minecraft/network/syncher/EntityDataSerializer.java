// Stand-in for Minecraft's synched data serializer, kept only as the value's type.
package net.minecraft.network.syncher;

public record EntityDataSerializer<T>(Class<T> type) {
}
