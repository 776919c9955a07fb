// Stand-in for a server player's connection: keeps the packets sent to the player.
package net.minecraft.server.network;

import java.util.*;

import net.minecraft.network.protocol.*;

public final class ServerGamePacketListenerImpl {
	public final List<Packet> sent = new ArrayList<>();

	public void m_9829_(Packet packet) {
		sent.add(packet);
	}
}
