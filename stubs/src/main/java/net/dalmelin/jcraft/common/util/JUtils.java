// Stand-in for the host stand mod's utilities: summoning a stand for a user and finding it again.
package net.dalmelin.jcraft.common.util;

import java.util.*;

import net.dalmelin.jcraft.api.stand.*;
import net.minecraft.world.entity.*;

public final class JUtils {
	private static final Map<LivingEntity, StandEntity<?, ?>> STANDS = Collections.synchronizedMap(new WeakHashMap<>());

	private JUtils() {
	}

	public static StandEntity<?, ?> getStand(LivingEntity user) {
		return STANDS.get(user);
	}

	// Creates the stand through its type's entity type, beside its user, with its summon animation
	// and sound.
	public static StandEntity<?, ?> summon(StandType type, LivingEntity user) {
		StandEntity<?, ?> stand = type.getEntityType().get().m_20615_(user.m_9236_());
		stand.setUser(user);
		user.m_9236_().m_7967_(stand);
		STANDS.put(user, stand);
		stand.playSummonAnimation();
		stand.playSound(stand.getStandData().getSummonData().sound().get());
		return stand;
	}
}
