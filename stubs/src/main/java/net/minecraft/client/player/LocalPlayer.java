// Stand-in for Minecraft's client-side player.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;

/**
 * Needs only a level here, unlike Minecraft's.
 */
public class LocalPlayer extends Player {
	public LocalPlayer(ClientLevel level) {
		super(EntityType.f_20532_, level);
	}
}
