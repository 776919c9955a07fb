// Stand-in for the host stand mod's status effects: knockdown, and the daze its attacks stun with.
package net.dalmelin.jcraft.api.registry;

import java.util.function.*;

import net.minecraft.world.effect.*;

public interface JStatusRegistry {
	Supplier<MobEffect> KNOCKDOWN = effect("jcraft:knockdown");
	Supplier<MobEffect> DAZED = effect("jcraft:daze");

	private static Supplier<MobEffect> effect(String name) {
		MobEffect effect = new MobEffect(name);
		return () -> effect;
	}
}
