// Stand-in for the host stand mod's melee attack: hits, stuns and pushes those in boxes before the user.
package net.dalmelin.jcraft.api.attack.moves;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import lombok.Getter;
import net.dalmelin.jcraft.api.registry.JStatusRegistry;
import net.dalmelin.jcraft.api.stand.StandEntity;
import net.dalmelin.jcraft.common.entity.damage.JDamageSources;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;

@Getter
public abstract class AbstractSimpleAttack<T extends AbstractSimpleAttack<T, A>, A extends StandEntity<A, ?>> extends AbstractMove<T, A> {
	private final float damage;
	private final int stun;
	private final float hitboxSize;
	private final float knockback;
	private final float offset;
	// Each extra box as (distance in front of the user, height offset, size).
	private final List<Vec3> extraHitBoxes = new ArrayList<>();

	protected AbstractSimpleAttack(int cooldown, int windup, int duration, float moveDistance, float damage, int stun, float hitboxSize,
								   float knockback, float offset) {
		super(cooldown, windup, duration, moveDistance);
		this.damage = damage;
		this.stun = stun;
		this.hitboxSize = hitboxSize;
		this.knockback = knockback;
		this.offset = offset;
	}

	public T withExtraHitBox(double distance, double heightOffset, double size) {
		extraHitBoxes.add(new Vec3(distance, heightOffset, size));
		return getThis();
	}

	@Override
	public Set<LivingEntity> perform(A attacker, LivingEntity user) {
		DamageSource source = JDamageSources.stand(attacker);
		Vec3 forward = forward(user);
		List<Vec3> boxes = new ArrayList<>(extraHitBoxes);
		boxes.add(new Vec3(getMoveDistance() + hitboxSize / 2, offset, hitboxSize));
		Set<LivingEntity> hits = new LinkedHashSet<>();
		for (Vec3 box : boxes) {
			Vec3 center = user.m_20182_().m_82549_(forward.m_82490_(box.f_82479_)).m_82520_(0.0, user.m_20206_() * 0.5 + box.f_82480_, 0.0);
			hits.addAll(findHits(attacker, AABB.m_165882_(center, box.f_82481_, box.f_82481_, box.f_82481_), source));
		}
		hits.remove(user);
		for (LivingEntity target : hits) {
			hit(target, source, damage, stun, forward.m_82490_(knockback));
		}
		if (!hits.isEmpty() && getImpactSound() != null) {
			attacker.playSound(getImpactSound().get());
		}
		return hits;
	}

	@Override
	protected T copyExtras(T target) {
		((AbstractSimpleAttack<T, A>) target).extraHitBoxes.addAll(extraHitBoxes);
		return super.copyExtras(target);
	}

	// The living entities in the area, except the one dealing the damage.
	public static Set<LivingEntity> findHits(Entity attacker, AABB area, DamageSource source) {
		return new LinkedHashSet<>(attacker.m_9236_().m_6443_(LivingEntity.class, area, entity -> entity != source.attacker()));
	}

	static void hit(LivingEntity target, DamageSource source, float damage, int stun, Vec3 knockback) {
		target.m_6469_(source, damage);
		target.m_7292_(new MobEffectInstance(JStatusRegistry.DAZED.get(), stun, 0, true, false));
		target.m_5997_(knockback.f_82479_, 0.0, knockback.f_82481_);
	}

	// The user's look flattened to the ground.
	public static Vec3 forward(Entity user) {
		Vec3 look = user.m_20154_();
		return new Vec3(look.f_82479_, 0.0, look.f_82481_).m_82541_();
	}
}
