/*
 * Runs the two mixins as the launcher's agent applies them. The HUD test draws JCraftAbilityHud
 * with no local player, with a player but no stand, and with a November Rain user. It expects the
 * special 2 and special 3 icons to disappear only in the last case. The trident tests give the
 * user a Riptide III trident and start Heavy Rain first or not. Using it is accepted only inside a
 * running rain with the heavy_rain_riptide option on. A released launch pushes the user along its
 * look and sends exactly one motion packet.
 */
package net.dalmelin.jcraft_nr.forge;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import net.dalmelin.jcraft.api.attack.enums.*;
import net.dalmelin.jcraft.client.gui.hud.*;
import net.dalmelin.jcraft.common.config.*;
import net.dalmelin.jcraft.common.util.*;
import net.dalmelin.jcraft_nr.*;
import net.dalmelin.jcraft_nr.registry.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.phys.*;

import org.junit.jupiter.api.*;

/**
 * The HUD and trident mixins, applied for real by the launcher's agent.
 */
class MixinsTest {
	private final TestWorld world = new TestWorld();
	private final TridentItem trident = new TridentItem();

	private static List<ResourceLocation> drawHud() {
		GuiGraphics graphics = new GuiGraphics();
		JCraftAbilityHud.render(graphics, 0.0f);
		return graphics.drawn;
	}

	@Test
	void hudHidesSpecialsTwoAndThreeOnlyForNovemberRain() {
		// Eight icons are drawn when there is no local player at all.
		assertEquals(8, drawHud().size(), "no player");
		LocalPlayer player = new LocalPlayer(new ClientLevel());
		// This sets the client's player field directly. The finally block puts back null so later
		// tests again see no player.
		Minecraft.m_91087_().f_91074_ = player;
		try {
			assertEquals(8, drawHud().size(), "no stand");
			JUtils.summon(NRStandTypeRegistry.NOVEMBER_RAIN.get(), player);
			List<ResourceLocation> drawn = drawHud();
			assertEquals(6, drawn.size());
			assertFalse(drawn.contains(new ResourceLocation("jcraft", "textures/gui/hud/stand_sp2.png")));
			assertFalse(drawn.contains(new ResourceLocation("jcraft", "textures/gui/hud/stand_sp3.png")));
		} finally {
			Minecraft.m_91087_().f_91074_ = null;
		}
	}

	/**
	 * Enchants the stack with Riptide III and puts it in the user's main hand. When heavyRain is
	 * true, it starts Heavy Rain and ticks once so the rain is running before the use. The result
	 * is whether TridentItem's use was accepted.
	 */
	private boolean useRiptideTrident(boolean heavyRain) {
		ItemStack stack = new ItemStack(trident);
		stack.m_41663_(Enchantments.f_44957_, 3);
		world.player.m_21008_(InteractionHand.MAIN_HAND, stack);
		if (heavyRain) {
			world.input(MoveInputType.ULTIMATE);
			world.tick(1);
		}
		return trident.m_7203_(world.level, world.player, InteractionHand.MAIN_HAND).accepted();
	}

	@Test
	void riptideInsideHeavyRainLaunchesThePlayerAlongItsLook() {
		// A yaw of −90 points the look along +x.
		world.player.m_146922_(-90.0f);
		assertTrue(useRiptideTrident(true));
		// A trident fires only after at least 10 ticks of use, so 10 ticks pass before the
		// release.
		world.tick(10);
		world.player.m_21253_();

		// Riptide III: 3 * (1 + 3) / 4 along the look, which is +x at yaw -90.
		Vec3 launch = world.player.m_20184_();
		assertEquals(3.0, launch.f_82479_, 1.0E-9);
		assertEquals(0.0, Math.abs(launch.f_82480_) + Math.abs(launch.f_82481_), 1.0E-9);
		// The user is marked as hurt so its motion change is sent.
		assertTrue(world.player.f_19864_);
		// Exactly one motion packet carrying the launch velocity reaches the user's own
		// connection.
		assertEquals(List.of(new ClientboundSetEntityMotionPacket(world.player.m_19879_(), launch)), world.player.f_8906_.sent);
	}

	@Test
	void riptideOutsideTheRainIsRefused() {
		// Without water, rain or Heavy Rain, a riptide trident cannot be used.
		assertFalse(useRiptideTrident(false));
	}

	@Test
	void riptideInsideTheRainIsRefusedWhenTheOptionIsOff() {
		// The option is restored in finally so the other trident tests keep riptide allowed.
		JServerConfig.get(JCraftNR.id("heavy_rain_riptide")).setValue(false);
		try {
			assertFalse(useRiptideTrident(true));
		} finally {
			JServerConfig.get(JCraftNR.id("heavy_rain_riptide")).setValue(true);
		}
	}
}
