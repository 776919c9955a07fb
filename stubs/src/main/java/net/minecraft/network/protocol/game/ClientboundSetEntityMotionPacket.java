// Stand-in for Minecraft's packet that sets an entity's motion on the client.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.*;
import net.minecraft.world.phys.*;

public record ClientboundSetEntityMotionPacket(int id, Vec3 motion) implements Packet {
}
