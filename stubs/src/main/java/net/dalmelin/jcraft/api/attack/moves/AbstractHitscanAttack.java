// Stand-in for the host stand mod's hitscan attack: a trace from the stand hits the first entity in range.
package net.dalmelin.jcraft.api.attack.moves;

import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Set;

import lombok.Getter;
import net.dalmelin.jcraft.api.stand.StandEntity;
import net.dalmelin.jcraft.common.entity.damage.JDamageSources;
import net.dalmelin.jcraft.common.util.JParticleType;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.*;

@Getter
public abstract class AbstractHitscanAttack<T extends AbstractHitscanAttack<T, A>, A extends StandEntity<A, ?>> extends AbstractMove<T, A> {
	// How far the trace moves between the points it tests.
	private static final double STEP = 0.05;
	private final float damage;
	private final int stun;
	private final float knockback;
	private final float range;
	private final float spread;
	private JParticleType shootSpark;

	protected AbstractHitscanAttack(int cooldown, int windup, int duration, float moveDistance, float damage, int stun, float knockback,
									float range, float spread) {
		super(cooldown, windup, duration, moveDistance);
		this.damage = damage;
		this.stun = stun;
		this.knockback = knockback;
		this.range = range;
		this.spread = spread;
	}

	public T withShootSpark(JParticleType shootSpark) {
		this.shootSpark = shootSpark;
		return getThis();
	}

	@Override
	protected T copyExtras(T target) {
		((AbstractHitscanAttack<T, A>) target).shootSpark = shootSpark;
		return super.copyExtras(target);
	}

	@Override
	public Set<LivingEntity> perform(A attacker, LivingEntity user) {
		Vec3 hitPos = fire(attacker, user, hitscanTraceParticleOrigin(attacker), user.m_20154_());
		Set<LivingEntity> hits = AbstractSimpleAttack.findHits(attacker, AABB.m_165882_(hitPos, 0.1, 0.1, 0.1), JDamageSources.stand(attacker));
		hits.remove(user);
		return hits;
	}

	// Traces from start along the direction, turned by up to the spread, for the range; the first
	// living entity other than the user is hit where the trace enters it. Without a hit the trace's
	// end is returned.
	public Vec3 fire(A attacker, LivingEntity user, Vec3 start, Vec3 direction) {
		RandomSource random = attacker.m_217043_();
		Vec3 aim = direction.m_82541_().m_82520_((random.m_188500_() - 0.5) * spread, (random.m_188500_() - 0.5) * spread,
				(random.m_188500_() - 0.5) * spread).m_82541_();
		DamageSource source = JDamageSources.stand(attacker);
		Set<LivingEntity> candidates = AbstractSimpleAttack.findHits(attacker, AABB.m_165882_(start, 2 * range, 2 * range, 2 * range), source);
		candidates.remove(user);
		for (double travelled = 0.0; travelled < range; travelled += STEP) {
			Vec3 point = start.m_82549_(aim.m_82490_(travelled));
			for (LivingEntity target : candidates) {
				if (target.m_20191_().m_82390_(point)) {
					AbstractSimpleAttack.hit(target, source, damage, stun, aim.m_82490_(knockback));
					return point;
				}
			}
		}
		return start.m_82549_(aim.m_82490_(range));
	}

	// The trace starts at the stand's chest.
	public Vec3 hitscanTraceParticleOrigin(A attacker) {
		return attacker.m_20182_().m_82520_(0.0, attacker.m_20206_() * 0.75, 0.0);
	}

	public abstract static class Type<T extends AbstractHitscanAttack<T, ?>> extends AbstractMove.Type<T> {
		protected App<RecordCodecBuilder.Mu<T>, T> hitscanDefault(RecordCodecBuilder.Instance<T> instance,
				Function9<Integer, Integer, Integer, Float, Float, Integer, Float, Float, Float, T> constructor) {
			return instance.group(extras(), cooldown(), windup(), duration(), moveDistance(),
					Codec.FLOAT.fieldOf("damage").forGetter(AbstractHitscanAttack::getDamage),
					Codec.INT.fieldOf("stun").forGetter(AbstractHitscanAttack::getStun),
					Codec.FLOAT.fieldOf("knockback").forGetter(AbstractHitscanAttack::getKnockback),
					Codec.FLOAT.fieldOf("range").forGetter(AbstractHitscanAttack::getRange),
					Codec.FLOAT.fieldOf("spread").forGetter(AbstractHitscanAttack::getSpread)
			).apply(instance, (Function10<Extras, Integer, Integer, Integer, Float, Float, Integer, Float, Float, Float, T>)
					(extras, cooldown, windup, duration, moveDistance, damage, stun, knockback, range, spread) ->
							extras.applyTo(constructor.apply(cooldown, windup, duration, moveDistance, damage, stun, knockback, range, spread)));
		}
	}
}
