// Stand-in for the host stand mod's stand data: idle pose, description and summon data.
package net.dalmelin.jcraft.api.stand;

import lombok.*;

@Getter
@Builder
public final class StandData {
	public static final StandData EMPTY = StandData.builder().build();

	private final float idleRotation;
	private final float idleDistance;
	private final StandInfo info;
	private final SummonData summonData;
}
