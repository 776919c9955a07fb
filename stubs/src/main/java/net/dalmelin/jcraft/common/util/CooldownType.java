// Stand-in for the host stand mod's cooldown kinds.
package net.dalmelin.jcraft.common.util;

public enum CooldownType {
	STAND_LIGHT, STAND_HEAVY, STAND_BARRAGE, STAND_SP1, STAND_SP2, STAND_SP3, STAND_UTILITY, STAND_ULTIMATE
}
