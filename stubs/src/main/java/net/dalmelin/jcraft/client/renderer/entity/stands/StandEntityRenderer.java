// Stand-in for the host stand mod's stand renderer: keeps its stand type; nothing is drawn.
package net.dalmelin.jcraft.client.renderer.entity.stands;

import net.dalmelin.jcraft.api.stand.*;
import net.minecraft.client.renderer.entity.*;

public class StandEntityRenderer<T extends StandEntity<T, ?>> extends EntityRenderer<T> {
	private final StandType standType;

	public StandEntityRenderer(EntityRendererProvider.Context context, StandType standType, float xOffset,
							   float yOffset) {
		super(context);
		this.standType = standType;
	}

	public StandType getStandType() {
		return standType;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + " of stand type " + standType;
	}
}
