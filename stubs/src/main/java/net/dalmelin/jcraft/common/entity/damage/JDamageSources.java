// Stand-in for the host stand mod's damage sources.
package net.dalmelin.jcraft.common.entity.damage;

import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;

public interface JDamageSources {
	static DamageSource stand(Entity stand) {
		return new DamageSource("jcraft:stand", stand);
	}
}
