// Stand-in for the host stand mod's stand state: each plays its animation on the stand.
package net.dalmelin.jcraft.common.util;

public interface StandAnimationState<A> {
	void playAnimation(A attacker);
}
