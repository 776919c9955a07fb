/*
 * A ranged hitscan attack for the November Rain stand that adds a visible rain trail. The
 * inherited hitscan runs first and returns the hit position. Then, on a server level only, a line
 * of NR_RAIN particles is drawn from the trace origin to that point, each moving along the shot.
 * Construction, copying and the codec all pass the same nine parameters to the hitscan base in the
 * same order.
 */
package net.dalmelin.jcraft_nr.common.attack.moves;

import com.mojang.datafixers.kinds.App;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import lombok.NonNull;

import net.dalmelin.jcraft.api.attack.MoveType;
import net.dalmelin.jcraft.api.attack.moves.AbstractHitscanAttack;
import net.dalmelin.jcraft_nr.common.entity.stand.NovemberRainEntity;
import net.dalmelin.jcraft_nr.registry.NRParticleTypeRegistry;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public final class DerechoMove extends AbstractHitscanAttack<DerechoMove, NovemberRainEntity> {
    public DerechoMove(final int cooldown,
                       final int windup,
                       final int duration,
                       final float moveDistance,
                       final float damage,
                       final int stun,
                       final float knockback,
                       final float range,
                       final float spread) {
        super(cooldown, windup, duration, moveDistance, damage, stun, knockback, range, spread);
        markRanged();
    }

    @Override
    public Vec3 fire(final NovemberRainEntity attacker, final LivingEntity user, final Vec3 start, final Vec3 direction) {
        // The base class does the actual hit. The trail only decorates the returned end point,
        // which is passed back unchanged.
        final Vec3 hitPos = super.fire(attacker, user, start, direction);

        // Particles are sent only from a server level; on any other level the method just returns
        // the hit position.
        if (user.m_9236_() instanceof final ServerLevel serverLevel) {
            final Vec3 origin = hitscanTraceParticleOrigin(attacker);
            final Vec3 delta = hitPos.m_82546_(origin);
            // Twice the trace length, truncated and bounded by 4 and 64. A 10-block trace gives 20
            // steps, while a 1-block trace is raised to 4.
            final int steps = Mth.m_14045_((int) (delta.m_82553_() * 2.0), 4, 64);
            // A zero-length trace cannot be normalized, so the shot direction supplies the
            // particle velocity instead; either way the velocity has length 0.75.
            final Vec3 rainVelocity = delta.m_82556_() > 0.0
                    ? delta.m_82541_().m_82490_(0.75)
                    : direction.m_82541_().m_82490_(0.75);
            // The inclusive bound places steps + 1 points: i = 0 sits on the origin and i = steps
            // lands exactly on the hit position.
            for (int i = 0; i <= steps; ++i) {
                final Vec3 pos = origin.m_82549_(delta.m_82490_((double) i / steps));
                serverLevel.m_8767_(NRParticleTypeRegistry.NR_RAIN.get(), pos.f_82479_, pos.f_82480_, pos.f_82481_, 0, rainVelocity.f_82479_, rainVelocity.f_82480_, rainVelocity.f_82481_, 1.0);
            }
        }

        return hitPos;
    }

    @Override
    public @NonNull MoveType<DerechoMove> getMoveType() {
        return Type.INSTANCE;
    }

    @Override
    protected @NonNull DerechoMove getThis() {
        return this;
    }

    @Override
    public @NonNull DerechoMove copy() {
        // The copy is rebuilt from the current getter values, so it carries the same nine
        // settings, and it then goes through copyExtras.
        return copyExtras(new DerechoMove(getCooldown(), getWindup(), getDuration(), getMoveDistance(), getDamage(), getStun(), getKnockback(), getRange(), getSpread()));
    }

    public static class Type extends AbstractHitscanAttack.Type<DerechoMove> {
        public static final DerechoMove.Type INSTANCE = new DerechoMove.Type();

        @Override
        protected @NonNull App<RecordCodecBuilder.Mu<DerechoMove>, DerechoMove> buildCodec(final RecordCodecBuilder.Instance<DerechoMove> instance) {
            return hitscanDefault(instance, DerechoMove::new);
        }
    }
}
