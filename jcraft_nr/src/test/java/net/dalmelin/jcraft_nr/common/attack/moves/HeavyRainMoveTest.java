/*
 * Runs Heavy Rain, the stand's plain ultimate, in a TestWorld with fires, candles, farmland, a
 * cauldron and an axolotl placed around the user. It checks the repeated hits and knockdown on a
 * player inside the rain, that players outside it and the user are spared, the rain particles, and
 * each world change. A second test switches world effects off, runs the move again and expects
 * only the hits. A third checks when isEntityInHeavyRain holds, including the grace period after
 * the move ends.
 */
package net.dalmelin.jcraft_nr.common.attack.moves;

import static org.junit.jupiter.api.Assertions.*;

import net.dalmelin.jcraft.api.attack.enums.*;
import net.dalmelin.jcraft.api.registry.*;
import net.dalmelin.jcraft.common.config.*;
import net.dalmelin.jcraft_nr.*;
import net.dalmelin.jcraft_nr.common.entity.stand.NovemberRainEntity.State;
import net.dalmelin.jcraft_nr.registry.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.axolotl.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

import org.junit.jupiter.api.*;

class HeavyRainMoveTest {
	/**
	 * Every block sits within about two blocks of the user at (0.5, 64, 0.5). FARMLAND and
	 * CAULDRON are at y 63, level with the ground under the user's feet.
	 */
	private static final BlockPos FIRE = new BlockPos(2, 64, 0);
	private static final BlockPos CAMPFIRE = new BlockPos(-1, 64, 0);
	private static final BlockPos CANDLE = new BlockPos(0, 65, -1);
	private static final BlockPos CANDLE_CAKE = new BlockPos(-1, 64, -1);
	private static final BlockPos FARMLAND = new BlockPos(1, 63, 1);
	private static final BlockPos CAULDRON = new BlockPos(-1, 63, 1);

	private final TestWorld world = new TestWorld();
	/**
	 * inside stands 2 blocks along x from the user and outside stands 6 blocks away, so only
	 * inside should fall within the rain.
	 */
	private final ServerPlayer inside = world.target(2.5, 0.5);
	private final ServerPlayer outside = world.target(6.5, 0.5);
	private final Axolotl axolotl = EntityType.f_147039_.m_20615_(world.level);

	HeavyRainMoveTest() {
		axolotl.m_6034_(0.5, 64.0, -1.5);
		world.level.m_7967_(axolotl);
		world.level.m_7731_(FIRE, Blocks.f_50083_.m_49966_(), 3);
		world.level.m_7731_(CAMPFIRE, Blocks.f_50683_.m_49966_(), 3);
		world.level.m_7731_(CANDLE, Blocks.f_152482_.m_49966_().m_61124_(BlockStateProperties.f_61443_, true), 3);
		world.level.m_7731_(CANDLE_CAKE, Blocks.f_152525_.m_49966_().m_61124_(BlockStateProperties.f_61443_, true), 3);
		world.level.m_7731_(FARMLAND, Blocks.f_50093_.m_49966_(), 3);
		world.level.m_7731_(CAULDRON, Blocks.f_50256_.m_49966_(), 3);
	}

	@Test
	void heavyRainKnocksDownOthersAndChangesTheWorld() {
		world.input(MoveInputType.ULTIMATE);
		assertEquals(State.HEAVY_RAIN, world.stand.getState());
		assertTrue(world.level.playedSounds.contains(NRSoundRegistry.HEAVY_RAIN.get()));
		world.tick(100);

		// Hits on elapsed 10, 20 ... 90.
		assertEquals(20.0f - 9 * 2.0f, inside.m_21223_(), 1.0E-4);
		assertEquals(20, inside.m_21124_(JStatusRegistry.KNOCKDOWN.get()).m_19557_());
		assertEquals(20.0f, outside.m_21223_());
		assertEquals(20.0f, world.player.m_21223_());
		// Requires at least 3600 NR_RAIN sends in all, which is 36 per tick on average over the
		// 100 ticks.
		assertTrue(world.level.sentParticles.stream().filter(p -> p.type() == NRParticleTypeRegistry.NR_RAIN.get()).count() >= 100 * 36);

		// Each world effect in turn: fire is put out to air, the campfire and both candles are
		// unlit, the farmland reaches moisture 7, and the empty cauldron becomes a water cauldron
		// at level 3.
		assertTrue(world.level.m_8055_(FIRE).m_60713_(Blocks.f_50016_));
		assertFalse(world.level.m_8055_(CAMPFIRE).m_61143_(BlockStateProperties.f_61443_));
		assertFalse(world.level.m_8055_(CANDLE).m_61143_(BlockStateProperties.f_61443_));
		assertFalse(world.level.m_8055_(CANDLE_CAKE).m_61143_(BlockStateProperties.f_61443_));
		assertEquals(7, world.level.m_8055_(FARMLAND).m_61143_(FarmBlock.f_53243_));
		BlockState cauldron = world.level.m_8055_(CAULDRON);
		assertTrue(cauldron.m_60713_(Blocks.f_152476_));
		assertEquals(3, cauldron.m_61143_(LayeredCauldronBlock.f_153514_));
		// The axolotl ticks after the stand, so it has lost one tick's air at most.
		assertTrue(axolotl.m_20146_() >= axolotl.m_6062_() - 1);
	}

	@Test
	void withWorldEffectsOffOnlyTheHitsHappen() {
		// The option is off only while the move is running. It is restored before the assertions,
		// which read world state that was already changed or left alone.
		JServerConfig.get(JCraftNR.id("heavy_rain_world_effects")).setValue(false);
		try {
			world.input(MoveInputType.ULTIMATE);
			world.tick(100);
		} finally {
			JServerConfig.get(JCraftNR.id("heavy_rain_world_effects")).setValue(true);
		}
		// The hits still land: 9 hits of 2 take 18 health, leaving 2.
		assertEquals(20.0f - 9 * 2.0f, inside.m_21223_(), 1.0E-4);
		assertTrue(world.level.m_8055_(FIRE).m_60713_(Blocks.f_50083_));
		assertTrue(world.level.m_8055_(CAMPFIRE).m_61143_(BlockStateProperties.f_61443_));
		assertEquals(0, world.level.m_8055_(FARMLAND).m_61143_(FarmBlock.f_53243_));
		assertTrue(world.level.m_8055_(CAULDRON).m_60713_(Blocks.f_50256_));
		// With no rain to keep it wet, the out-of-water axolotl loses exactly one air per tick, so
		// 100 ticks cost 100 air.
		assertEquals(axolotl.m_6062_() - 100, axolotl.m_20146_());
	}

	@Test
	void anEntityIsInHeavyRainOnlyInsideARunningRainAndShortlyAfter() {
		// Nothing is running yet, so even a player standing at inside's spot is not in Heavy Rain.
		assertFalse(HeavyRainMove.isEntityInHeavyRain(inside));
		world.input(MoveInputType.ULTIMATE);
		world.tick(50);
		assertTrue(HeavyRainMove.isEntityInHeavyRain(inside));
		assertFalse(HeavyRainMove.isEntityInHeavyRain(outside));
		// After 100 ticks in total the test still expects inside to count as in the rain, and
		// after 4 more ticks it no longer does.
		world.tick(50);
		assertTrue(HeavyRainMove.isEntityInHeavyRain(inside), "the last area lasts its grace ticks");
		world.tick(4);
		assertFalse(HeavyRainMove.isEntityInHeavyRain(inside));
	}
}
