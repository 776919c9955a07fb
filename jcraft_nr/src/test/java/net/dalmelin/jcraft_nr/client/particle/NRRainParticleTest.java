/*
 * Spawns rain drops through the provider the boot registered for NR_RAIN, then steps them tick by
 * tick to check their straight-line motion, their lifetime and their removal on landing.
 */
package net.dalmelin.jcraft_nr.client.particle;

import static org.junit.jupiter.api.Assertions.*;

import net.dalmelin.jcraft_nr.registry.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.particle.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.fml.loading.*;

import org.junit.jupiter.api.*;

class NRRainParticleTest {
	private final ClientLevel level = new ClientLevel();

	@SuppressWarnings("unchecked")
	private Particle spawn(double y, double ySpeed) {
		SimpleParticleType type = NRParticleTypeRegistry.NR_RAIN.get();
		// Each drop starts at x = z = 0.5 with xSpeed 0.25 and zSpeed 0; only y and ySpeed vary.
		return ((ParticleProvider<SimpleParticleType>) ModLauncher.boot().particleProviders().get(type))
				.m_6966_(type, level, 0.5, y, 0.5, 0.25, ySpeed, 0.0);
	}

	@Test
	void aDropKeepsItsSpawnVelocityUntilItsLifeEnds() {
		Particle drop = spawn(100.0, -1.0);
		for (int tick = 1; tick <= 12; ++tick) {
			drop.m_5989_();
			Vec3 position = drop.position();
			// With no gravity and no drag, the position is linear in the tick. After tick n, x =
			// 0.5 + 0.25n and y = start − n; for example, tick 12 gives x 3.5 and y 88.
			assertEquals(0.5 + 0.25 * tick, position.f_82479_, 1.0E-9);
			assertEquals(100.0 - tick, position.f_82480_, 1.0E-9);
		}
		// Twelve ticks, matching the particle's lifetime, leave it alive. The thirteenth tick
		// removes it.
		assertTrue(drop.m_107276_());
		drop.m_5989_();
		assertFalse(drop.m_107276_());
	}

	@Test
	void aDropThatLandsIsRemoved() {
		level.m_7731_(new BlockPos(1, 64, 0), Blocks.f_50069_.m_49966_(), 3);
		Particle drop = spawn(66.5, -1.0);
		drop.m_5989_();
		// The test expects the drop to land on its second tick, next to the stone at (1, 64, 0),
		// and to be removed in that same tick rather than lingering.
		assertTrue(drop.m_107276_());
		drop.m_5989_();
		assertFalse(drop.m_107276_());
	}
}
