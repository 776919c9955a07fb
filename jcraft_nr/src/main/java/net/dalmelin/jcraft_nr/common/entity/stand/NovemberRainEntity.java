/*
 * Defines the November Rain stand: its move table, display data and animation states, plus a
 * passive mode kept in synced entity data. In passive mode the stand refuses to block and reports
 * no move handling. handleMove routes the UTILITY input to a passive toggle instead of the
 * superclass. A successful grab switches passive mode on automatically, and the per-tick hook
 * switches it off once the grab has ended. Every change of mode can show a translated message to a
 * Player user. The message is re-sent periodically while passive.
 */
package net.dalmelin.jcraft_nr.common.entity.stand;

import lombok.NonNull;

import mod.azure.azurelib.animation.dispatch.command.AzCommand;
import mod.azure.azurelib.animation.play_behavior.AzPlayBehaviors;

import net.dalmelin.jcraft.api.Attacks;
import net.dalmelin.jcraft.api.attack.MoveMap;
import net.dalmelin.jcraft.api.attack.MoveSet;
import net.dalmelin.jcraft.api.attack.MoveSetManager;
import net.dalmelin.jcraft.api.attack.StateContainer;
import net.dalmelin.jcraft.api.attack.enums.MoveClass;
import net.dalmelin.jcraft.api.attack.enums.MoveInputType;
import net.dalmelin.jcraft.api.registry.JSoundRegistry;
import net.dalmelin.jcraft.api.stand.StandData;
import net.dalmelin.jcraft.api.stand.StandEntity;
import net.dalmelin.jcraft.api.stand.StandInfo;
import net.dalmelin.jcraft.api.stand.SummonData;
import net.dalmelin.jcraft.common.attack.moves.shared.GrabAttack;
import net.dalmelin.jcraft.common.attack.moves.shared.KnockdownAttack;
import net.dalmelin.jcraft.common.attack.moves.shared.MainBarrageAttack;
import net.dalmelin.jcraft.common.attack.moves.shared.NoOpMove;
import net.dalmelin.jcraft.common.attack.moves.shared.SimpleAttack;
import net.dalmelin.jcraft.common.attack.moves.shared.SimpleUppercutAttack;
import net.dalmelin.jcraft.common.util.JParticleType;
import net.dalmelin.jcraft.common.util.StandAnimationState;
import net.dalmelin.jcraft_nr.common.attack.moves.DerechoMove;
import net.dalmelin.jcraft_nr.common.attack.moves.HeavyRainMove;
import net.dalmelin.jcraft_nr.registry.NRSoundRegistry;
import net.dalmelin.jcraft_nr.registry.NRStandTypeRegistry;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

import org.joml.Vector3f;

public final class NovemberRainEntity extends StandEntity<NovemberRainEntity, NovemberRainEntity.State> {
	/**
	 * registerMoves supplies the move table; the move fields it references are declared further
	 * down.
	 */
	public static final MoveSet<NovemberRainEntity, State> MOVE_SET =
			MoveSetManager.create(NRStandTypeRegistry.NOVEMBER_RAIN, NovemberRainEntity::registerMoves, State.class);

	/**
	 * Synced flag behind isPassive; it gets its default of false in the override at 225.
	 */
	private static final EntityDataAccessor<Boolean> PASSIVE =
			SynchedEntityData.m_135353_(NovemberRainEntity.class, EntityDataSerializers.f_135035_);
	/**
	 * While passive, the indicator is re-sent whenever f_19797_ is a multiple of this value, e.g.
	 * at 20, 40, 60.
	 */
	private static final int PASSIVE_INDICATOR_REFRESH_TICKS = 20;

	/**
	 * Not synced; true only while passive mode was switched on by a grab, so tickAutoPassiveGrab
	 * undoes only that case.
	 */
	private boolean autoPassiveFromGrab;

	/**
	 * Fallback returned by getStandData when the registered stand type carries StandData.EMPTY.
	 */
	public static final StandData DATA = StandData.builder()
			.idleRotation(225.0f)
			.idleDistance(1.0f)
			.info(StandInfo.builder()
					.name(Component.m_237115_("entity.jcraft_nr.november_rain"))
					.skinName(Component.m_237115_("entity.jcraft_nr.november_rain.skin.brazil"))
					.skinName(Component.m_237115_("entity.jcraft_nr.november_rain.skin.glory"))
					.skinName(Component.m_237115_("entity.jcraft_nr.november_rain.skin.clover"))
					.proCount(3)
					.conCount(2)
					.build()
			)
			.summonData(SummonData.of(JSoundRegistry.STAND_SUMMON).withAnimDuration(30))
			.build();

	public static void initMoveSet() {
	}

	private static void registerMoves(MoveMap<NovemberRainEntity, State> dest) {
		dest.registerImmediate(MoveClass.LIGHT, LIGHT, State.LIGHT);
		dest.registerImmediate(MoveClass.HEAVY, HEAVY, State.HEAVY);
		dest.register(MoveClass.BARRAGE, BARRAGE, State.BARRAGE);
		dest.registerImmediate(MoveClass.SPECIAL1, GRAB, State.GRAB);
		// Registered with no state; handleMove sends UTILITY to togglePassive before the
		// superclass sees it, so this entry mainly carries the move's name and description.
		dest.register(MoveClass.UTILITY, TOGGLE_PASSIVE, null);
		dest.registerImmediate(MoveClass.ULTIMATE, HEAVY_RAIN, State.HEAVY_RAIN);
	}

	public NovemberRainEntity(Level world) {
		super(NRStandTypeRegistry.NOVEMBER_RAIN.get(), world);
		auraColors = new Vector3f[]{
				new Vector3f(0.35f, 0.55f, 0.95f),
				new Vector3f(1.0f, 0.9f, 0.1f),
				new Vector3f(1.0f, 0.1f, 0.05f),
				new Vector3f(1.0f, 0.45f, 0.05f)
		};
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		f_19804_.m_135372_(PASSIVE, false);
	}

	@Override
	public boolean handleMove(MoveClass moveClass) {
		if (moveClass == MoveClass.UTILITY) {
			togglePassive();
			return true;
		}

		boolean initiated = super.handleMove(moveClass);
		// Passive mode is forced only if the superclass actually started the move and the stand is
		// now in GRAB or GRAB_HIT with move stun left.
		if (initiated && moveClass == MoveClass.SPECIAL1 && isGrabSequenceActive()) {
			autoPassiveFromGrab = true;
			setPassive(true, true);
		}

		return initiated;
	}

	private void togglePassive() {
		boolean newPassive = !isPassive();
		setPassive(newPassive, true);

		// A manual switch-off also clears the grab flag, so the tick hook will not send a second
		// "active" message.
		if (!newPassive) {
			autoPassiveFromGrab = false;
		}
	}

	private void setPassive(boolean passive, boolean showMessage) {
		// Data is written only on a real change, but the message is still shown when the value was
		// already the same. Entering passive mode drops any block in progress.
		if (isPassive() != passive) {
			f_19804_.m_135381_(PASSIVE, passive);
			if (passive) {
				stopBlocking();
			}
		}

		if (showMessage) {
			displayModeIndicator(passive);
		}
	}

	/**
	 * Only a Player user is sent the message. The key ends in "passive" or "active" to match the
	 * mode.
	 */
	private void displayModeIndicator(boolean passive) {
		// hasUser is checked first so getUserOrThrow is only reached when a user exists.
		if (hasUser() && getUserOrThrow() instanceof Player player) {
			player.m_5661_(
					Component.m_237115_("entity.jcraft_nr.november_rain." + (passive ? "passive" : "active")),
					true
			);
		}
	}

	@Override
	public void m_8119_() {
		super.m_8119_();

		// When the level's f_46443_ flag is set, neither the grab tracking nor the indicator
		// refresh runs.
		if (m_9236_().f_46443_) {
			return;
		}

		tickAutoPassiveGrab();

		if (isPassive() && f_19797_ % PASSIVE_INDICATOR_REFRESH_TICKS == 0) {
			displayModeIndicator(true);
		}
	}

	// Leaves passive mode again once the grab that switched it on has ended.
	private void tickAutoPassiveGrab() {
		if (!autoPassiveFromGrab) {
			return;
		}

		// Ends as soon as move stun reaches 0 or the state leaves GRAB and GRAB_HIT; passive mode
		// is only switched off if it is still on.
		if (!isGrabSequenceActive()) {
			autoPassiveFromGrab = false;
			if (isPassive()) {
				setPassive(false, true);
			}
		}
	}

	private boolean isGrabSequenceActive() {
		// GRAB_HIT is the hold state that GRAB passes to through GRAB_HOLD, so both count as the
		// same grab.
		return getMoveStun() > 0 && (getState() == State.GRAB || getState() == State.GRAB_HIT);
	}

	public boolean isPassive() {
		return f_19804_.m_135370_(PASSIVE);
	}

	public boolean allowMoveHandling() {
		return !isPassive();
	}

	@Override
	public void tryBlock() {
		// A passive stand does more than ignore the request: it also clears any pending or active
		// block.
		if (isPassive()) {
			stopBlocking();
			return;
		}

		super.tryBlock();
	}

	@Override
	public void tryUnblock() {
		// Runs after the parent so it sees the updated blocking flag. The idle pose comes back
		// only once blocking has actually ended, and only from BLOCK, so an attack is not cut off.
		super.tryUnblock();

		if (!blocking && getState() == State.BLOCK) {
			resetBlockingPose();
		}
	}

	private void stopBlocking() {
		// Both the wish to block and the active flag are cleared, so the parent logic does not
		// start the block again.
		wantToBlock = false;
		blocking = false;

		// Only a leftover stun of 0 or 1 is cleared: stun 1 becomes 0, while stun 15 from an
		// attack stays.
		if (getMoveStun() <= 1) {
			setMoveStun(0);
		}

		if (getState() == State.BLOCK) {
			// The pose is reset only from BLOCK, so an attack animation already playing is left
			// alone.
			resetBlockingPose();
		}
	}

	private void resetBlockingPose() {
		// With the fallback DATA this restores distance 1.0 and rotation 225.0.
		setDistanceOffset(getStandData().getIdleDistance());
		setRotationOffset(getStandData().getIdleRotation());
		setState(getIdleState());
	}

	public void queueMove(MoveInputType type) {
	}

	// <editor-fold desc="Moves">
	private static final SimpleAttack<NovemberRainEntity> LIGHT_FOLLOWUP = new SimpleAttack<NovemberRainEntity>(
			0, 10, 22, 0.75f, 4.0f, 8, 1.5f, 0.6f, -0.15f)
			.withAnim(State.LIGHT_FOLLOWUP)
			.withExtraHitBox(1.75, 0, 1.5)
			.withExtraHitBox(0.5, 0, 1.5)
			.withImpactSound(JSoundRegistry.IMPACT_1)
			.withHitSpark(JParticleType.HIT_SPARK_1)
			.withInfo(
					Component.m_237115_("move.jcraft_nr.november_rain.default.light_followup.name"),
					Component.m_237115_("move.jcraft_nr.november_rain.default.light_followup.description")
			);


	private static final NoOpMove<NovemberRainEntity> GRAB_HOLD = new NoOpMove<NovemberRainEntity>(0, 30, 0f)
			.withAnim(State.GRAB_HIT)
			.withInfo(
					Component.m_237115_("move.jcraft_nr.november_rain.default.grab_hold.name"),
					Component.m_237119_()
			);

	/**
	 * Hands off to GRAB_HOLD in the GRAB_HIT state; isGrabSequenceActive depends on exactly these
	 * two states.
	 */
	private static final GrabAttack<NovemberRainEntity, State> GRAB = new GrabAttack<>(
			120, 18, 28, 0.75f, 0.0f, 30, 1.5f, 0.0f, 0.0f, GRAB_HOLD, StateContainer.of(State.GRAB_HIT), 30, 0.9)
			.withAnim(State.GRAB)
			.withImpactSound(JSoundRegistry.IMPACT_1)
			.withInfo(
					Component.m_237115_("move.jcraft_nr.november_rain.default.grab.name"),
					Component.m_237115_("move.jcraft_nr.november_rain.default.grab.description")
			);

	/**
	 * LIGHT chains into LIGHT_FOLLOWUP, with the follow-up frame set to 2.
	 */
	private static final SimpleAttack<NovemberRainEntity> LIGHT = SimpleAttack.<NovemberRainEntity>lightAttack(
			10, 13, 0.75f, 4.0f, 10, 0.35f, -0.1f)
			.withAnim(State.LIGHT)
			.withExtraHitBox(1.75, 0, 1.5)
			.withExtraHitBox(0.5, 0, 1.5)
			.withFollowup(LIGHT_FOLLOWUP)
			.withFollowupFrame(2)
			.withImpactSound(JSoundRegistry.IMPACT_1)
			.withHitSpark(JParticleType.HIT_SPARK_1)
			.withInfo(
					Component.m_237115_("move.jcraft_nr.november_rain.default.light.name"),
					Component.m_237115_("move.jcraft_nr.november_rain.default.light.description")
			);

	private static final SimpleUppercutAttack<NovemberRainEntity> UPPERCUT = new SimpleUppercutAttack<NovemberRainEntity>(
			90, 9, 18, 0.75f, 5.0f, 24, 1.6f, 0.25f, -0.5f, 0.8f)
			.withAnim(State.UPPERCUT)
			.withExtraHitBox(1.75, 0, 1.6)
			.withExtraHitBox(0.5, 0, 1.6)
			.withLaunch()
			.withImpactSound(JSoundRegistry.IMPACT_6)
			.withHitSpark(JParticleType.HIT_SPARK_2)
			.withInfo(
					Component.m_237115_("move.jcraft_nr.november_rain.default.uppercut.name"),
					Component.m_237115_("move.jcraft_nr.november_rain.default.uppercut.description")
			);

	private static final KnockdownAttack<NovemberRainEntity> DOWNPOUR = new KnockdownAttack<NovemberRainEntity>(
			90, 8, 18, 0.85f, 5.0f, 12, 1.8f, 0.7f, 0.1f, 20)
			.withAnim(State.DOWNPOUR)
			.withExtraHitBox(1.85, 0, 1.8)
			.withExtraHitBox(0.6, 0, 1.8)
			.withImpactSound(JSoundRegistry.IMPACT_6)
			.withHitSpark(JParticleType.HIT_SPARK_2)
			.withInfo(
					Component.m_237115_("move.jcraft_nr.november_rain.default.downpour.name"),
					Component.m_237115_("move.jcraft_nr.november_rain.default.downpour.description")
			);

	/**
	 * One input covers three attacks: UPPERCUT when crouching, DOWNPOUR when airborne, and this
	 * one otherwise.
	 */
	private static final SimpleAttack<NovemberRainEntity> HEAVY = new SimpleAttack<NovemberRainEntity>(
			70, 15, 23, 0.9f, 6.0f, 14, 1.7f, 0.9f, 0.0f)
			.withAnim(State.HEAVY)
			.withExtraHitBox(1.9, 0, 1.7)
			.withExtraHitBox(0.65, 0, 1.7)
			.withCrouchingVariant(UPPERCUT)
			.withAerialVariant(DOWNPOUR)
			.withImpactSound(JSoundRegistry.IMPACT_6)
			.withHitSpark(JParticleType.HIT_SPARK_2)
			.withInfo(
					Component.m_237115_("move.jcraft_nr.november_rain.default.heavy.name"),
					Component.m_237115_("move.jcraft_nr.november_rain.default.heavy.description")
			);

	private static final MainBarrageAttack<NovemberRainEntity> BARRAGE = new MainBarrageAttack<NovemberRainEntity>(
			240, 0, 40, 0.75f, 0.8f, 18, 1.8f, 0.2f, 0.0f, 3, Blocks.f_50080_.m_155943_()
	)
			.withAnim(State.BARRAGE)
			.withExtraHitBox(1.75, 0, 1.8)
			.withExtraHitBox(0.5, 0, 1.8)
			.withInfo(
					Component.m_237115_("move.jcraft_nr.november_rain.default.barrage.name"),
					Component.m_237115_("move.jcraft_nr.november_rain.default.barrage.description")
			);

	/**
	 * Zero-length no-op; the real toggle happens in handleMove.
	 */
	private static final NoOpMove<NovemberRainEntity> TOGGLE_PASSIVE = new NoOpMove<NovemberRainEntity>(0, 0, 0.0f)
			.withInfo(
					Component.m_237115_("move.jcraft_nr.november_rain.default.toggle_passive.name"),
					Component.m_237115_("move.jcraft_nr.november_rain.default.toggle_passive.description")
			);

	private static final DerechoMove DERECHO = new DerechoMove(
			120, 12, 24, 0.0f, 5.0f, 30, 0.2f, 24.0f, 0.0f)
			.withAnim(State.DERECHO)
			.withSound(NRSoundRegistry.DERECHO)
			.withShootSpark(JParticleType.FLASH)
			.withHitSpark(JParticleType.HIT_SPARK_2)
			.withInfo(
					Component.m_237115_("move.jcraft_nr.november_rain.default.derecho.name"),
					Component.m_237115_("move.jcraft_nr.november_rain.default.derecho.description")
			);

	/**
	 * Crouching swaps the ultimate for DERECHO.
	 */
	private static final HeavyRainMove HEAVY_RAIN = new HeavyRainMove(420, 10, 100, 0f, 3f, 2.0f, 10, 20)
			.withAnim(State.HEAVY_RAIN)
			.withSound(NRSoundRegistry.HEAVY_RAIN)
			.withCrouchingVariant(DERECHO)
			.withInfo(
					Component.m_237115_("move.jcraft_nr.november_rain.default.heavy_rain.name"),
					Component.m_237115_("move.jcraft_nr.november_rain.default.heavy_rain.description")
			);
	// </editor-fold>

	@Override
	public @NonNull StandData getStandData() {
		// Uses the local DATA only when the stand type has none of its own.
		return getStandType().getData() == StandData.EMPTY ? DATA : super.getStandData();
	}

	@Override
	protected State[] getStateValues() {
		return NovemberRainEntity.State.values();
	}

	@Override
	public State getBlockState() {
		// tryUnblock and stopBlocking compare against this state before restoring the idle pose.
		return State.BLOCK;
	}

	@Override
	public @NonNull NovemberRainEntity getThis() {
		return this;
	}

	public void playSummonAnimation() {
		// The summon animation is sent directly because it has no State constant.
		AzCommand.create("base_controller", "animation.november_rain.summon").sendForEntity(this);
	}

	/**
	 * Each constant owns one animation command: idle, block and barrage loop, while attacks hold
	 * their last frame until the next state replaces them.
	 */
	public enum State implements StandAnimationState<NovemberRainEntity> {
		IDLE(AzCommand.create("base_controller", "animation.november_rain.idle", AzPlayBehaviors.LOOP)),
		BLOCK(AzCommand.create("base_controller", "animation.november_rain.block", AzPlayBehaviors.LOOP)),
		LIGHT(Attacks.createAnimationCommand("base_controller", "animation.november_rain.light", AzPlayBehaviors.HOLD_ON_LAST_FRAME)),
		LIGHT_FOLLOWUP(Attacks.createAnimationCommand("base_controller", "animation.november_rain.light_followup", AzPlayBehaviors.HOLD_ON_LAST_FRAME)),
		HEAVY(Attacks.createAnimationCommand("base_controller", "animation.november_rain.heavy", AzPlayBehaviors.HOLD_ON_LAST_FRAME)),
		UPPERCUT(Attacks.createAnimationCommand("base_controller", "animation.november_rain.uppercut", AzPlayBehaviors.HOLD_ON_LAST_FRAME)),
		DOWNPOUR(Attacks.createAnimationCommand("base_controller", "animation.november_rain.downpour", AzPlayBehaviors.HOLD_ON_LAST_FRAME)),
		GRAB(Attacks.createAnimationCommand("base_controller", "animation.november_rain.grab", AzPlayBehaviors.HOLD_ON_LAST_FRAME)),
		GRAB_HIT(Attacks.createAnimationCommand("base_controller", "animation.november_rain.grab_hit", AzPlayBehaviors.HOLD_ON_LAST_FRAME)),
		BARRAGE(Attacks.createAnimationCommand("base_controller", "animation.november_rain.barrage", AzPlayBehaviors.LOOP, 10.0f, 1.0f, 0.0f, 0.0f, false)),
		HEAVY_RAIN(Attacks.createAnimationCommand("base_controller", "animation.november_rain.heavy_rain", AzPlayBehaviors.HOLD_ON_LAST_FRAME)),
		DERECHO(Attacks.createAnimationCommand("base_controller", "animation.november_rain.derecho", AzPlayBehaviors.HOLD_ON_LAST_FRAME)),
		;

		private final AzCommand animator;

		State(AzCommand animator) {
			this.animator = animator;
		}

		@Override
		public void playAnimation(NovemberRainEntity attacker) {
			animator.sendForEntity(attacker);
		}
	}
}
