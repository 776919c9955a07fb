// Stand-in for the host stand mod's move slots, each with its cooldown.
package net.dalmelin.jcraft.api.attack.enums;

import net.dalmelin.jcraft.common.util.*;

public enum MoveClass {
	LIGHT(CooldownType.STAND_LIGHT),
	HEAVY(CooldownType.STAND_HEAVY),
	BARRAGE(CooldownType.STAND_BARRAGE),
	SPECIAL1(CooldownType.STAND_SP1),
	SPECIAL2(CooldownType.STAND_SP2),
	SPECIAL3(CooldownType.STAND_SP3),
	UTILITY(CooldownType.STAND_UTILITY),
	ULTIMATE(CooldownType.STAND_ULTIMATE);

	public final CooldownType cooldownType;

	MoveClass(CooldownType cooldownType) {
		this.cooldownType = cooldownType;
	}
}
