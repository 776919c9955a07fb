/*
 * Covers Derecho and the JSON codecs of both moves. Derecho, the crouching ultimate, is checked
 * for firing a line of rain drops from the stand that stops at the first player hit, sparing the
 * one behind. Heavy Rain and Derecho must decode from JSON into their registered classes through
 * MoveType.decode, and encode back to equal JSON, both directly and after copy().
 */
package net.dalmelin.jcraft_nr.common.attack.moves;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import com.google.gson.*;
import net.dalmelin.jcraft.api.attack.*;
import net.dalmelin.jcraft.api.attack.enums.*;
import net.dalmelin.jcraft_nr.*;
import net.dalmelin.jcraft_nr.common.entity.stand.NovemberRainEntity.State;
import net.dalmelin.jcraft_nr.registry.*;
import net.minecraft.server.level.ServerLevel.SentParticles;
import net.minecraft.server.level.*;
import net.minecraft.world.phys.*;

import org.junit.jupiter.api.*;

class MovesTest {
	private final TestWorld world = new TestWorld();

	@Test
	void crouchingUltimateShootsARainLineFromTheStandToTheFirstTarget() {
		// Derecho is ranged, so the stand stays at its idle place beside the user and fires from there.
		Vec3 origin = world.stand.m_20182_().m_82520_(0.0, world.stand.m_20206_() * 0.75, 0.0);
		// Both players stand on the line straight ahead of the origin along +z, at z 6.5 and z
		// 9.5, so the line meets target first.
		ServerPlayer target = world.target(origin.f_82479_, 6.5);
		ServerPlayer behind = world.target(origin.f_82479_, 9.5);
		world.player.m_20260_(true);
		world.input(MoveInputType.ULTIMATE);
		assertEquals(State.DERECHO, world.stand.getState());
		assertTrue(world.level.playedSounds.contains(NRSoundRegistry.DERECHO.get()));
		world.tick(13);

		// target loses 5 health. behind keeps all 20 because the line ends at the first entity it
		// hits.
		assertEquals(15.0f, target.m_21223_());
		assertEquals(20.0f, behind.m_21223_());
		List<SentParticles> line = world.level.sentParticles.stream()
				.filter(p -> p.type() == NRParticleTypeRegistry.NR_RAIN.get()).toList();
		// The line runs from the origin to where the trace entered the target's box, 0.3 before its centre.
		double hit = line.get(line.size() - 1).z();
		assertEquals(6.2, hit, 0.05);
		// Drops are spaced half a block apart, so their count is floor(distance × 2) + 1. For
		// example, with the origin at z 1.0 and the hit at 6.2, (int) 10.4 + 1 gives 11 drops.
		assertEquals((int) ((hit - origin.f_82481_) * 2.0) + 1, line.size());
		assertEquals(origin.f_82481_, line.get(0).z(), 1.0E-6);
		for (SentParticles drop : line) {
			// With count 0, each drop's offsets act as its velocity, as NRRainParticle relies on.
			// Every drop therefore moves 0.75 per tick along +z, on the origin's x.
			assertEquals(0, drop.count());
			assertEquals(origin.f_82479_, drop.x(), 1.0E-6);
			assertEquals(0.75, drop.zDist(), 1.0E-6);
		}
	}


	@Test
	void heavyRainRoundTripsThroughItsRegisteredType() {
		// The JSON lists every field the codec writes, so encoding must reproduce it member for
		// member. That includes the extras name, which the test resolves to the text "Heavy Rain".
		JsonObject json = JsonParser.parseString("""
				{"type": "jcraft_nr:heavy_rain", "extras": {"name": "move.jcraft_nr.november_rain.default.heavy_rain.name"},
				 "cooldown": 420, "windup": 10, "duration": 100, "move_distance": 0.0,
				 "radius": 3.0, "damage": 2.0, "hit_interval": 10, "knockdown_duration": 20}""").getAsJsonObject();
		HeavyRainMove move = assertInstanceOf(HeavyRainMove.class, MoveType.decode(json));
		assertEquals(3.0f, move.getRadius());
		assertEquals(2.0f, move.getDamage());
		assertEquals(10, move.getHitInterval());
		assertEquals(20, move.getKnockdownDuration());
		assertEquals("Heavy Rain", move.getName().getString());
		assertEquals(json, MoveType.encode(move));
		// copy() must keep every field, because its encoding has to equal the original JSON too.
		assertEquals(json, MoveType.encode(move.copy()));
	}

	@Test
	void derechoRoundTripsAndStaysRanged() {
		JsonObject json = JsonParser.parseString("""
				{"type": "jcraft_nr:derecho", "extras": {},
				 "cooldown": 120, "windup": 12, "duration": 24, "move_distance": 0.0,
				 "damage": 5.0, "stun": 30, "knockback": 0.5, "range": 24.0, "spread": 0.0}""").getAsJsonObject();
		DerechoMove move = assertInstanceOf(DerechoMove.class, MoveType.decode(json));
		assertTrue(move.isRanged());
		assertEquals(json, MoveType.encode(move));
		// isRanged is checked after copy() as well as after decoding, since the stand's idle
		// firing position in the Derecho test depends on it.
		assertTrue(move.copy().isRanged());
		assertEquals(json, MoveType.encode(move.copy()));
	}
}
