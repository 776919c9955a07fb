// Stand-in for the host stand mod's move inputs, one for each move slot.
package net.dalmelin.jcraft.api.attack.enums;

public enum MoveInputType {
	LIGHT, HEAVY, BARRAGE, SPECIAL1, SPECIAL2, SPECIAL3, UTILITY, ULTIMATE;

	public MoveClass getMoveClass() {
		return MoveClass.valueOf(name());
	}
}
