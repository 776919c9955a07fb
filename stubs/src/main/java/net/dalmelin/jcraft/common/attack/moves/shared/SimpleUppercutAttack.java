// Stand-in for the host stand mod's uppercut: with withLaunch() its hits throw targets upwards.
package net.dalmelin.jcraft.common.attack.moves.shared;

import java.util.*;

import net.dalmelin.jcraft.api.attack.moves.*;
import net.dalmelin.jcraft.api.stand.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;

public class SimpleUppercutAttack<A extends StandEntity<A, ?>> extends AbstractSimpleAttack<SimpleUppercutAttack<A>, A> {
	private final float launchStrength;
	private boolean launch;

	public SimpleUppercutAttack(int cooldown, int windup, int duration, float moveDistance, float damage,
								int stun, float hitboxSize, float knockback, float offset,
								float launchStrength) {
		super(cooldown, windup, duration, moveDistance, damage, stun, hitboxSize, knockback, offset);
		this.launchStrength = launchStrength;
	}

	public SimpleUppercutAttack<A> withLaunch() {
		launch = true;
		return this;
	}

	@Override
	public Set<LivingEntity> perform(A attacker, LivingEntity user) {
		Set<LivingEntity> hits = super.perform(attacker, user);
		for (LivingEntity target : launch ? hits : Set.<LivingEntity>of()) {
			Vec3 motion = target.m_20184_();
			target.m_20256_(new Vec3(motion.f_82479_, launchStrength, motion.f_82481_));
		}
		return hits;
	}

	@Override
	protected SimpleUppercutAttack<A> getThis() {
		return this;
	}
}
