// Stand-in for Minecraft's synched data serializers.
package net.minecraft.network.syncher;

public interface EntityDataSerializers {
	EntityDataSerializer<Boolean> f_135035_ = new EntityDataSerializer<>(Boolean.class);
}
