package net.dalmelin.jcraft_nr;

import net.dalmelin.jcraft.api.attack.enums.*;
import net.dalmelin.jcraft.common.util.*;
import net.dalmelin.jcraft_nr.common.entity.stand.*;
import net.dalmelin.jcraft_nr.registry.*;
import net.minecraft.server.level.*;
import net.minecraftforge.fml.loading.*;

/**
 * A server level, after the mod has loaded, where a player at (0.5, 64, 0.5) looking along +z has
 * summoned November Rain.
 */
public final class TestWorld {
	public final ServerLevel level = new ServerLevel();
	/**
	 * Field initializers run in order before the constructor body, so level exists when target()
	 * adds the user. The stand is summoned only after ModLauncher.boot() in the constructor.
	 */
	public final ServerPlayer player = target(0.5, 0.5);
	public final NovemberRainEntity stand;

	public TestWorld() {
		ModLauncher.boot();
		stand = (NovemberRainEntity) JUtils.summon(NRStandTypeRegistry.NOVEMBER_RAIN.get(), player);
	}

	public ServerPlayer target(double x, double z) {
		ServerPlayer target = new ServerPlayer(level);
		target.m_6034_(x, 64.0, z);
		level.m_7967_(target);
		return target;
	}

	public void input(MoveInputType input) {
		stand.onMoveInput(input);
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; ++i) {
			level.tick();
		}
	}

	public String lastMessage() {
		// Indexes size - 1, so calling this before any message was sent throws.
		return player.messages.get(player.messages.size() - 1).getString();
	}
}
