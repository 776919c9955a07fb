// Stand-in for the host stand mod's move that only takes time: it hits nothing.
package net.dalmelin.jcraft.common.attack.moves.shared;

import java.util.*;

import net.dalmelin.jcraft.api.attack.moves.*;
import net.dalmelin.jcraft.api.stand.*;
import net.minecraft.world.entity.*;

public class NoOpMove<A extends StandEntity<A, ?>> extends AbstractMove<NoOpMove<A>, A> {
	public NoOpMove(int cooldown, int duration, float moveDistance) {
		super(cooldown, 0, duration, moveDistance);
	}

	@Override
	public Set<LivingEntity> perform(A attacker, LivingEntity user) {
		return Set.of();
	}

	@Override
	protected NoOpMove<A> getThis() {
		return this;
	}
}
