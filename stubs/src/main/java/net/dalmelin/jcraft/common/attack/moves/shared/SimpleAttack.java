// Stand-in for the host stand mod's plain melee attack.
package net.dalmelin.jcraft.common.attack.moves.shared;

import net.dalmelin.jcraft.api.attack.moves.*;
import net.dalmelin.jcraft.api.stand.*;

public class SimpleAttack<A extends StandEntity<A, ?>> extends AbstractSimpleAttack<SimpleAttack<A>, A> {
	public SimpleAttack(int cooldown, int windup, int duration, float moveDistance, float damage,
						int stun, float hitboxSize, float knockback, float offset) {
		super(cooldown, windup, duration, moveDistance, damage, stun, hitboxSize, knockback, offset);
	}

	// A light attack has no cooldown and the standard 1.5 hitbox.
	public static <A extends StandEntity<A, ?>> SimpleAttack<A> lightAttack(int windup, int duration, float moveDistance,
																		   float damage, int stun, float knockback,
																		   float offset) {
		return new SimpleAttack<>(0, windup, duration, moveDistance, damage, stun, 1.5f, knockback, offset);
	}

	@Override
	protected SimpleAttack<A> getThis() {
		return this;
	}
}
