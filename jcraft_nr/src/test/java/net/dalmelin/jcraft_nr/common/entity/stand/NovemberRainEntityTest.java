/*
 * Drives the November Rain stand through TestWorld by sending move inputs and advancing ticks,
 * then checks its state, the health and effects of a target, and the chat indicator for passive
 * mode. Most tests put a target at (0.5, 2.0), 1.5 blocks ahead of the user along its +z look.
 * State changes happen on input and on ticks. Passive mode, turned on by the utility input or
 * during a grab, refuses moves and blocking, and repeats its indicator every 20 ticks.
 */
package net.dalmelin.jcraft_nr.common.entity.stand;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import mod.azure.azurelib.animation.dispatch.command.*;
import net.dalmelin.jcraft.api.attack.enums.*;
import net.dalmelin.jcraft.api.registry.*;
import net.dalmelin.jcraft.common.util.*;
import net.dalmelin.jcraft_nr.*;
import net.dalmelin.jcraft_nr.common.entity.stand.NovemberRainEntity.State;
import net.minecraft.server.level.*;

import org.junit.jupiter.api.*;

class NovemberRainEntityTest {
	private final TestWorld world = new TestWorld();
	private final NovemberRainEntity stand = world.stand;

	@Test
	void summonedStandJoinsItsUserWithItsAnimationSoundAndData() {
		assertSame(stand, JUtils.getStand(world.player));
		// Summoning adds exactly one stand within 2 blocks of the user's box.
		assertEquals(List.of(stand), world.level.m_6443_(NovemberRainEntity.class, world.player.m_20191_().m_82400_(2.0), s -> true));
		assertEquals(List.of("animation.november_rain.summon"), AzCommand.sentTo(stand));
		assertTrue(world.level.playedSounds.contains(JSoundRegistry.STAND_SUMMON.get()));
		assertSame(NovemberRainEntity.DATA, stand.getStandData());
		assertEquals(State.IDLE, stand.getState());
	}

	@Test
	void lightChainsIntoItsFollowupOncePastTheFollowupFrame() {
		ServerPlayer target = world.target(0.5, 2.0);
		world.input(MoveInputType.LIGHT);
		assertEquals(State.LIGHT, stand.getState());
		world.tick(10);
		// After 10 ticks the followup input is still refused.
		world.input(MoveInputType.LIGHT);
		assertEquals(State.LIGHT, stand.getState(), "too early for the followup");
		// One more tick lands the light hit (20 − 4 = 16), and from then on the followup is
		// accepted.
		world.tick(1);
		assertEquals(16.0f, target.m_21223_());
		world.input(MoveInputType.LIGHT);
		assertEquals(State.LIGHT_FOLLOWUP, stand.getState());
		world.tick(22);
		// The followup takes another 4 health, ends within 22 ticks back at IDLE, and leaves the
		// target dazed.
		assertEquals(12.0f, target.m_21223_());
		assertEquals(State.IDLE, stand.getState());
		assertTrue(target.m_21023_(JStatusRegistry.DAZED.get()));
	}

	@Test
	void heavyHitsHard() {
		ServerPlayer target = world.target(0.5, 2.0);
		world.input(MoveInputType.HEAVY);
		// Calling tryUnblock with no block held leaves the running HEAVY state untouched.
		stand.tryUnblock();
		assertEquals(State.HEAVY, stand.getState(), "releasing a block never held keeps the attack");
		world.tick(16);
		// The heavy hit takes 6 health within 16 ticks.
		assertEquals(14.0f, target.m_21223_());
		assertFalse(world.player.m_21223_() < 20.0f, "the user is never hit");
	}

	@Test
	void crouchingHeavyIsAnUppercutThatLaunches() {
		ServerPlayer target = world.target(0.5, 2.0);
		// Crouching turns the heavy input into the uppercut. It takes 5 health and sets the
		// target's vertical velocity to 0.8.
		world.player.m_20260_(true);
		world.input(MoveInputType.HEAVY);
		assertEquals(State.UPPERCUT, stand.getState());
		world.tick(10);
		assertEquals(15.0f, target.m_21223_());
		assertEquals(0.8f, target.m_20184_().f_82480_, 1.0E-6);
	}

	@Test
	void airborneHeavyIsADownpourThatKnocksDown() {
		ServerPlayer target = world.target(0.5, 2.0);
		// Marking the user as not on the ground turns the heavy input into the downpour.
		world.player.m_6853_(false);
		world.input(MoveInputType.HEAVY);
		assertEquals(State.DOWNPOUR, stand.getState());
		world.tick(9);
		assertTrue(target.m_21023_(JStatusRegistry.KNOCKDOWN.get()));
	}

	@Test
	void barrageHitsEveryThirdTickThroughItsDuration() {
		ServerPlayer target = world.target(0.5, 2.0);
		world.input(MoveInputType.BARRAGE);
		assertEquals(State.BARRAGE, stand.getState());
		world.tick(40);
		// Over 40 ticks the barrage lands 14 hits of 0.8 each: 20 − 11.2 = 8.8.
		assertEquals(20.0f - 14 * 0.8f, target.m_21223_(), 1.0E-4);
		assertEquals(State.IDLE, stand.getState());
	}

	@Test
	void grabTurnsPassiveOnWhileItHoldsAndOffAfterwards() {
		ServerPlayer target = world.target(0.5, 2.0);
		world.input(MoveInputType.SPECIAL1);
		assertEquals(State.GRAB, stand.getState());
		// The grab turns passive mode on as soon as it starts and sends the "passive" indicator.
		assertTrue(stand.isPassive());
		assertEquals("November Rain: passive", world.lastMessage());
		world.tick(19);
		assertEquals(State.GRAB_HIT, stand.getState());
		assertTrue(target.m_21023_(JStatusRegistry.DAZED.get()));
		assertTrue(stand.isPassive());
		// After the grab's hit state has run, passive mode turns off again and the "active"
		// message is sent.
		world.tick(30);
		assertFalse(stand.isPassive());
		assertEquals("November Rain: active", world.lastMessage());
	}

	@Test
	void utilityTogglesPassiveWhichRefusesMovesAndBlocking() {
		stand.tryBlock();
		assertEquals(State.BLOCK, stand.getState());
		world.input(MoveInputType.UTILITY);
		assertTrue(stand.isPassive());
		assertEquals("November Rain: passive", world.lastMessage());
		// Turning passive on drops a block that was held.
		assertEquals(State.IDLE, stand.getState(), "passive drops the block");
		// While passive, both blocking and a light input are refused, so the state stays IDLE.
		stand.tryBlock();
		assertEquals(State.IDLE, stand.getState());
		world.input(MoveInputType.LIGHT);
		assertEquals(State.IDLE, stand.getState());

		int shown = world.player.messages.size();
		world.tick(40);
		assertEquals(shown + 2, world.player.messages.size(), "the indicator repeats every 20 ticks");

		world.input(MoveInputType.UTILITY);
		assertFalse(stand.isPassive());
		assertEquals("November Rain: active", world.lastMessage());
		world.tick(20);
		// shown + 3 counts the two repeats while passive plus the single "active" message. No
		// further message comes in the 20 active ticks.
		assertEquals(shown + 3, world.player.messages.size(), "no indicator while active");
		stand.tryBlock();
		assertEquals(State.BLOCK, stand.getState());
	}

	@Test
	void anInputWhileAMoveRunsIsDropped() {
		world.input(MoveInputType.LIGHT);
		world.input(MoveInputType.HEAVY);
		world.tick(13);
		// The heavy hit takes 16 ticks, so being IDLE after 13 shows the heavy input was neither
		// run nor queued behind the light.
		assertEquals(State.IDLE, stand.getState());
	}
}
