// Stand-in for the host stand mod's stand: follows its user and runs the moves of its move set from inputs.
package net.dalmelin.jcraft.api.stand;

import java.util.EnumMap;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;
import net.dalmelin.jcraft.api.attack.*;
import net.dalmelin.jcraft.api.attack.enums.*;
import net.dalmelin.jcraft.api.attack.moves.*;
import net.dalmelin.jcraft.common.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

public abstract class StandEntity<E extends StandEntity<E, S>, S extends Enum<S> & StandAnimationState<E>> extends Mob {
	@Getter
	private final StandType standType;
	private final Map<CooldownType, Integer> cooldowns = new EnumMap<>(CooldownType.class);
	protected Vector3f[] auraColors;
	protected boolean blocking;
	protected boolean wantToBlock;
	private LivingEntity user;
	@Getter
	private S state = getIdleState();
	@Getter
	@Setter
	private int moveStun;
	private AbstractMove<?, E> currentMove;
	private MoveClass currentMoveClass;
	private MoveInputType queuedMove;
	@Setter
	private float distanceOffset;
	@Setter
	private float rotationOffset;

	@SuppressWarnings("unchecked")
	protected StandEntity(StandType standType, Level level) {
		super((EntityType<? extends Mob>) standType.getEntityType().get(), level);
		this.standType = standType;
	}

	protected abstract S[] getStateValues();

	public abstract S getBlockState();

	public abstract E getThis();

	public S getIdleState() {
		return getStateValues()[0];
	}

	public StandData getStandData() {
		return standType.getData();
	}

	public void setUser(LivingEntity user) {
		this.user = user;
		distanceOffset = getStandData().getIdleDistance();
		rotationOffset = getStandData().getIdleRotation();
		follow();
	}

	public boolean hasUser() {
		return user != null;
	}

	public LivingEntity getUserOrThrow() {
		if (user == null) {
			throw new IllegalStateException("Stand " + this + " has no user");
		}
		return user;
	}

	public void setState(S state) {
		this.state = state;
		state.playAnimation(getThis());
	}

	public int getCooldown(CooldownType type) {
		return cooldowns.getOrDefault(type, 0);
	}

	// Hooks for stands that refuse moves for a while, or have a summon animation.
	public boolean allowMoveHandling() {
		return true;
	}

	public void playSummonAnimation() {
	}

	// A move input from the user: one refused while a move runs waits for that move to end.
	public void onMoveInput(MoveInputType type) {
		if (!handleMove(type.getMoveClass()) && moveStun > 0) {
			queueMove(type);
		}
	}

	public void queueMove(MoveInputType type) {
		queuedMove = type;
	}

	public boolean handleMove(MoveClass moveClass) {
		MoveMap.Entry<E, S> entry = MoveSetManager.<E, S>get(standType).getMoveMap().get(moveClass);
		if (!allowMoveHandling() || entry == null || getCooldown(moveClass.cooldownType) > 0) {
			return false;
		}
		AbstractMove<?, E> move = entry.move();
		if (moveStun > 0) {
			// While a move runs, only its followup may cut in, once its followup frame has come.
			if (moveClass != currentMoveClass || currentMove.getFollowup() == null || moveStun > currentMove.getFollowupFrame()) {
				return false;
			}
			move = currentMove.getFollowup();
		} else if (user.m_6144_() && move.getCrouchingVariant() != null) {
			move = move.getCrouchingVariant();
		} else if (!user.m_20096_() && move.getAerialVariant() != null) {
			move = move.getAerialVariant();
		}
		currentMoveClass = moveClass;
		startMove(move, entry.state());
		cooldowns.put(moveClass.cooldownType, move.getCooldown());
		return true;
	}

	// Starts the move at once, in its own animation state or else the given one.
	@SuppressWarnings("unchecked")
	public void startMove(AbstractMove<?, E> move, StandAnimationState<E> moveState) {
		currentMove = move;
		moveStun = move.getDuration();
		setState((S) (move.getAnimation() != null ? move.getAnimation() : moveState));
		if (move.getSound() != null) {
			playSound(move.getSound().get());
		}
	}

	public void tryBlock() {
		wantToBlock = true;
		if (moveStun == 0) {
			blocking = true;
			setState(getBlockState());
		}
	}

	public void tryUnblock() {
		wantToBlock = false;
		blocking = false;
	}

	public void playSound(SoundEvent sound) {
		m_9236_().m_5594_(null, BlockPos.m_274446_(m_20182_()), sound, SoundSource.PLAYERS, 1.0f, 1.0f);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		cooldowns.replaceAll((type, ticks) -> Math.max(0, ticks - 1));
		AbstractMove<?, E> move = currentMove;
		if (moveStun > 0 && move != null) {
			move.activeTick(getThis(), moveStun);
			// A move that handed over to another, as a grab to its hold, keeps the new move's stun.
			if (move == currentMove && --moveStun == 0) {
				currentMove = null;
				setState(getIdleState());
				if (queuedMove != null) {
					handleMove(queuedMove.getMoveClass());
					queuedMove = null;
				}
			}
		}
		follow();
	}

	// Beside the user at the idle offset, or in front of it by the move distance during a melee move.
	private void follow() {
		if (user == null) {
			return;
		}
		Vec3 forward = AbstractSimpleAttack.forward(user);
		double angle = Math.toRadians(rotationOffset);
		Vec3 offset = moveStun > 0 && currentMove != null && !currentMove.isRanged()
				? forward.m_82490_(currentMove.getMoveDistance())
				: new Vec3(forward.f_82479_ * Math.cos(angle) - forward.f_82481_ * Math.sin(angle), 0.0,
						forward.f_82479_ * Math.sin(angle) + forward.f_82481_ * Math.cos(angle)).m_82490_(distanceOffset);
		Vec3 position = user.m_20182_().m_82549_(offset);
		m_6034_(position.f_82479_, position.f_82480_, position.f_82481_);
	}
}
