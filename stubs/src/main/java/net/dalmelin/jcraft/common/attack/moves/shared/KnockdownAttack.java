// Stand-in for the host stand mod's knockdown attack: its hits also knock targets down.
package net.dalmelin.jcraft.common.attack.moves.shared;

import java.util.*;

import net.dalmelin.jcraft.api.attack.moves.*;
import net.dalmelin.jcraft.api.registry.*;
import net.dalmelin.jcraft.api.stand.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;

public class KnockdownAttack<A extends StandEntity<A, ?>> extends AbstractSimpleAttack<KnockdownAttack<A>, A> {
	private final int knockdownDuration;

	public KnockdownAttack(int cooldown, int windup, int duration, float moveDistance, float damage,
						   int stun, float hitboxSize, float knockback, float offset,
						   int knockdownDuration) {
		super(cooldown, windup, duration, moveDistance, damage, stun, hitboxSize, knockback, offset);
		this.knockdownDuration = knockdownDuration;
	}

	@Override
	public Set<LivingEntity> perform(A attacker, LivingEntity user) {
		Set<LivingEntity> hits = super.perform(attacker, user);
		for (LivingEntity target : hits) {
			target.m_7292_(new MobEffectInstance(JStatusRegistry.KNOCKDOWN.get(), knockdownDuration, 0, true, false));
		}
		return hits;
	}

	@Override
	protected KnockdownAttack<A> getThis() {
		return this;
	}
}
