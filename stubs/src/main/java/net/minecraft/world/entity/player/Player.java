// Stand-in for Minecraft's player: keeps the messages shown to it.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.network.chat.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public abstract class Player extends LivingEntity {
	public final List<Component> messages = new ArrayList<>();

	protected Player(EntityType<? extends Player> type, Level level) {
		super(type, level);
	}

	public void m_5661_(Component message, boolean actionBar) {
		messages.add(message);
	}
}
