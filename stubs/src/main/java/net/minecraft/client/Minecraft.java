// Stand-in for Minecraft's client: the one instance and its local player (null when none).
package net.minecraft.client;

import net.minecraft.client.player.*;

public final class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public LocalPlayer f_91074_;

	public static Minecraft m_91087_() {
		return INSTANCE;
	}
}
