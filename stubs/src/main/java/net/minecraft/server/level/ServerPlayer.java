// Stand-in for Minecraft's server-side player, with its connection.
package net.minecraft.server.level;

import net.minecraft.server.network.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;

public class ServerPlayer extends Player {
	public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl();

	public ServerPlayer(ServerLevel level) {
		super(EntityType.f_20532_, level);
	}
}
