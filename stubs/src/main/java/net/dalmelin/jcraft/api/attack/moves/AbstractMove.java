// Stand-in for the host stand mod's move: timing, the with* extras, and its move type's codec helpers.
package net.dalmelin.jcraft.api.attack.moves;

import java.util.*;
import java.util.function.*;

import com.google.gson.*;
import com.mojang.datafixers.kinds.*;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.*;
import com.mojang.serialization.codecs.*;
import lombok.*;
import net.dalmelin.jcraft.api.attack.*;
import net.dalmelin.jcraft.api.stand.*;
import net.dalmelin.jcraft.common.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;

@Getter
public abstract class AbstractMove<T extends AbstractMove<T, A>, A extends StandEntity<A, ?>> {
	private final int cooldown;
	private final int windup;
	private final int duration;
	private final float moveDistance;
	private StandAnimationState<A> animation;
	private Supplier<SoundEvent> sound;
	private Supplier<SoundEvent> impactSound;
	private JParticleType hitSpark;
	private AbstractMove<?, A> crouchingVariant;
	private AbstractMove<?, A> aerialVariant;
	private AbstractMove<?, A> followup;
	// The followup may cut in once the move stun left is at most this.
	private int followupFrame;
	private Component name;
	private Component description;
	// A ranged move keeps the stand beside its user instead of moving it in.
	private boolean ranged;

	protected AbstractMove(int cooldown, int windup, int duration, float moveDistance) {
		this.cooldown = cooldown;
		this.windup = windup;
		this.duration = duration;
		this.moveDistance = moveDistance;
	}

	public abstract Set<LivingEntity> perform(A attacker, LivingEntity user);

	protected abstract T getThis();

	// Only moves read from data have a move type; the host's own moves are built in code.
	public MoveType<T> getMoveType() {
		return null;
	}

	// A copy through the move type's codec, which holds every field a move is made from.
	public T copy() {
		return getMoveType().getCodec().decode(getMoveType().getCodec().encode(getThis()));
	}

	public void activeTick(A attacker, int moveStun) {
		if (getDuration() - moveStun == getWindup() && attacker.hasUser()) {
			perform(attacker, attacker.getUserOrThrow());
		}
	}

	protected T copyExtras(T target) {
		AbstractMove<T, A> copy = target;
		copy.animation = animation;
		copy.sound = sound;
		copy.impactSound = impactSound;
		copy.hitSpark = hitSpark;
		copy.crouchingVariant = crouchingVariant;
		copy.aerialVariant = aerialVariant;
		copy.followup = followup;
		copy.followupFrame = followupFrame;
		copy.name = name;
		copy.description = description;
		copy.ranged = ranged;
		return target;
	}

	public T withAnim(StandAnimationState<A> animation) {
		this.animation = animation;
		return getThis();
	}

	public T withSound(Supplier<SoundEvent> sound) {
		this.sound = sound;
		return getThis();
	}

	public T withImpactSound(Supplier<SoundEvent> impactSound) {
		this.impactSound = impactSound;
		return getThis();
	}

	public T withHitSpark(JParticleType hitSpark) {
		this.hitSpark = hitSpark;
		return getThis();
	}

	public T withCrouchingVariant(AbstractMove<?, A> variant) {
		this.crouchingVariant = variant;
		return getThis();
	}

	public T withAerialVariant(AbstractMove<?, A> variant) {
		this.aerialVariant = variant;
		return getThis();
	}

	public T withFollowup(AbstractMove<?, A> followup) {
		this.followup = followup;
		return getThis();
	}

	public T withFollowupFrame(int followupFrame) {
		this.followupFrame = followupFrame;
		return getThis();
	}

	public T withInfo(Component name, Component description) {
		this.name = name;
		this.description = description;
		return getThis();
	}

	protected void markRanged() {
		this.ranged = true;
	}

	// The extras written to data: the keys of the move's name and description.
	public record Extras(String name, String description) {
		static final Codec<Extras> CODEC = new Codec<>() {
			@Override
			public Extras decode(JsonElement json) {
				JsonObject object = json.getAsJsonObject();
				return new Extras(object.has("name") ? object.get("name").getAsString() : null,
						object.has("description") ? object.get("description").getAsString() : null);
			}

			@Override
			public JsonElement encode(Extras value) {
				JsonObject object = new JsonObject();
				if (value.name != null) {
					object.addProperty("name", value.name);
				}
				if (value.description != null) {
					object.addProperty("description", value.description);
				}
				return object;
			}
		};

		<M extends AbstractMove<M, ?>> M applyTo(M move) {
			return name == null ? move : move.withInfo(Component.m_237115_(name),
					description == null ? Component.m_237119_() : Component.m_237115_(description));
		}
	}

	public abstract static class Type<T extends AbstractMove<T, ?>> implements MoveType<T> {
		private Codec<T> codec;

		protected abstract App<RecordCodecBuilder.Mu<T>, T> buildCodec(RecordCodecBuilder.Instance<T> instance);

		@Override
		public synchronized Codec<T> getCodec() {
			if (codec == null) {
				codec = RecordCodecBuilder.create(this::buildCodec);
			}
			return codec;
		}

		protected RecordCodecBuilder<T, Extras> extras() {
			return Extras.CODEC.optionalFieldOf("extras", new Extras(null, null)).forGetter(move ->
					new Extras(move.getName() == null ? null : move.getName().key(), move.getDescription() == null ? null : move.getDescription().key()));
		}

		protected RecordCodecBuilder<T, Integer> cooldown() {
			return Codec.INT.fieldOf("cooldown").forGetter(AbstractMove::getCooldown);
		}

		protected RecordCodecBuilder<T, Integer> windup() {
			return Codec.INT.fieldOf("windup").forGetter(AbstractMove::getWindup);
		}

		protected RecordCodecBuilder<T, Integer> duration() {
			return Codec.INT.fieldOf("duration").forGetter(AbstractMove::getDuration);
		}

		protected RecordCodecBuilder<T, Float> moveDistance() {
			return Codec.FLOAT.fieldOf("move_distance").forGetter(AbstractMove::getMoveDistance);
		}

		// The constructor of the common fields and four more, taking the extras first as extras() comes first.
		protected <T5, T6, T7, T8> Function9<Extras, Integer, Integer, Integer, Float, T5, T6, T7, T8, T> applyExtras(
				Function8<Integer, Integer, Integer, Float, T5, T6, T7, T8, T> constructor) {
			return (extras, cooldown, windup, duration, moveDistance, t5, t6, t7, t8) ->
					extras.applyTo(constructor.apply(cooldown, windup, duration, moveDistance, t5, t6, t7, t8));
		}
	}
}
