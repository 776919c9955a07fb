// Stand-in for the host stand mod's barrage: it hits every hitInterval ticks through its duration.
package net.dalmelin.jcraft.common.attack.moves.shared;

import net.dalmelin.jcraft.api.attack.moves.*;
import net.dalmelin.jcraft.api.stand.*;

public class MainBarrageAttack<A extends StandEntity<A, ?>> extends AbstractSimpleAttack<MainBarrageAttack<A>, A> {
	private final int hitInterval;
	// The hardest block the barrage could break; this stand-in world breaks no blocks.
	private final float blockBreakResistance;

	public MainBarrageAttack(int cooldown, int windup, int duration, float moveDistance, float damage,
							 int stun, float hitboxSize, float knockback, float offset,
							 int hitInterval, float blockBreakResistance) {
		super(cooldown, windup, duration, moveDistance, damage, stun, hitboxSize, knockback, offset);
		this.hitInterval = hitInterval;
		this.blockBreakResistance = blockBreakResistance;
	}

	@Override
	public void activeTick(A attacker, int moveStun) {
		int elapsed = getDuration() - moveStun;
		if (elapsed >= getWindup() && (elapsed - getWindup()) % hitInterval == 0 && attacker.hasUser()) {
			perform(attacker, attacker.getUserOrThrow());
		}
	}

	@Override
	protected MainBarrageAttack<A> getThis() {
		return this;
	}
}
