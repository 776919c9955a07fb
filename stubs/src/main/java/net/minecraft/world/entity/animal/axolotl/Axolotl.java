// Stand-in for Minecraft's axolotl: it loses air while out of water and rain.
package net.minecraft.world.entity.animal.axolotl;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class Axolotl extends Mob {
	public Axolotl(EntityType<? extends Axolotl> type, Level level) {
		super(type, level);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (!m_20070_()) {
			m_20301_(m_20146_() - 1);
		}
	}
}
