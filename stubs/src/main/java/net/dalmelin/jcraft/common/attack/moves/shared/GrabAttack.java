// Stand-in for the host stand mod's grab: a hit holds the target and moves into the hold move and state.
package net.dalmelin.jcraft.common.attack.moves.shared;

import java.util.*;

import net.dalmelin.jcraft.api.attack.*;
import net.dalmelin.jcraft.api.attack.moves.*;
import net.dalmelin.jcraft.api.registry.*;
import net.dalmelin.jcraft.api.stand.*;
import net.dalmelin.jcraft.common.util.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;

public class GrabAttack<A extends StandEntity<A, ?>, S extends StandAnimationState<A>> extends AbstractSimpleAttack<GrabAttack<A, S>, A> {
	private final AbstractMove<?, A> hitMove;
	private final StateContainer<S> hitState;
	private final int grabDuration;
	private final double grabDistance;

	public GrabAttack(int cooldown, int windup, int duration, float moveDistance, float damage,
					  int stun, float hitboxSize, float knockback, float offset,
					  AbstractMove<?, A> hitMove, StateContainer<S> hitState, int grabDuration,
					  double grabDistance) {
		super(cooldown, windup, duration, moveDistance, damage, stun, hitboxSize, knockback, offset);
		this.hitMove = hitMove;
		this.hitState = hitState;
		this.grabDuration = grabDuration;
		this.grabDistance = grabDistance;
	}

	@Override
	public Set<LivingEntity> perform(A attacker, LivingEntity user) {
		Set<LivingEntity> hits = super.perform(attacker, user);
		if (hits.isEmpty()) {
			return hits;
		}
		Vec3 hold = user.m_20182_().m_82549_(forward(user).m_82490_(grabDistance));
		for (LivingEntity target : hits) {
			target.m_6034_(hold.f_82479_, hold.f_82480_, hold.f_82481_);
			target.m_20256_(Vec3.f_82478_);
			target.m_7292_(new MobEffectInstance(JStatusRegistry.DAZED.get(), grabDuration, 0, true, false));
		}
		attacker.startMove(hitMove, hitState.state());
		return hits;
	}

	@Override
	protected GrabAttack<A, S> getThis() {
		return this;
	}
}
