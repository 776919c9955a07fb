/*
 * A sustained area move for the November Rain stand. Each active tick with a user, it records a
 * rain column above the user and showers rain particles over a disc of the configured radius. On
 * server ticks past the windup that fall on the hit interval, it damages and knocks down nearby
 * living entities other than the user. Config-gated world effects also touch water breathers and,
 * on scan ticks, hot blocks, a tagged block set, campfires, candles, farmland and cauldrons. A
 * static per-level registry of short-lived areas lets isEntityInHeavyRain, and through it the
 * riptide helpers, test whether an entity is in the rain.
 */
package net.dalmelin.jcraft_nr.common.attack.moves;

import com.mojang.datafixers.kinds.App;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import lombok.Getter;
import lombok.NonNull;

import net.dalmelin.jcraft.api.attack.MoveType;
import net.dalmelin.jcraft.api.attack.moves.AbstractMove;
import net.dalmelin.jcraft.api.attack.moves.AbstractSimpleAttack;
import net.dalmelin.jcraft.api.registry.JStatusRegistry;
import net.dalmelin.jcraft.common.entity.damage.JDamageSources;
import net.dalmelin.jcraft_nr.common.config.NRConfig;
import net.dalmelin.jcraft_nr.common.entity.stand.NovemberRainEntity;
import net.dalmelin.jcraft_nr.registry.NRParticleTypeRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.CandleBlock;
import net.minecraft.world.level.block.CandleCakeBlock;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

@Getter
public final class HeavyRainMove extends AbstractMove<HeavyRainMove, NovemberRainEntity> {
    /**
     * The block scan runs only when elapsed is a multiple of 5. The farmland and cauldron steps
     * run inside that scan, so their intervals of 10 and 20 take effect only because both are
     * multiples of 5.
     */
    private static final int ENVIRONMENT_SCAN_INTERVAL = 5;
    private static final int FARMLAND_WET_INTERVAL = 10;
    private static final int CAULDRON_FILL_INTERVAL = 20;
    /**
     * Each entry stays live for 3 game ticks after it is registered. Because activeTick
     * re-registers every tick, an area lingers at most that long once the move stops.
     */
    private static final int ACTIVE_RAIN_GRACE_TICKS = 3;
    /**
     * The block scan covers 2 blocks below to 3 above the user's block, clipped to the level's
     * minimum and maximum heights.
     */
    private static final int WORLD_EFFECTS_VERTICAL_BELOW = 2;
    private static final int WORLD_EFFECTS_VERTICAL_ABOVE = 3;
    private static final float HOT_BLOCK_SOUND_CHANCE = 0.18F;
    /**
     * Shared by all instances and keyed by level. The weak keys let a level's list be dropped once
     * nothing else holds the level. Every access synchronizes on the map itself because the lists
     * inside it are mutated in place.
     */
    private static final Map<Level, List<ActiveRainArea>> ACTIVE_RAIN_AREAS =
            Collections.synchronizedMap(new WeakHashMap<>());

    private final float radius;
    private final float damage;
    /**
     * Used as a modulus in activeTick, so it must be positive: zero would throw on the first tick
     * past the windup.
     */
    private final int hitInterval;
    private final int knockdownDuration;

    public HeavyRainMove(final int cooldown,
                         final int windup,
                         final int duration,
                         final float moveDistance,
                         final float radius,
                         final float damage,
                         final int hitInterval,
                         final int knockdownDuration) {
        super(cooldown, windup, duration, moveDistance);
        this.radius = radius;
        this.damage = damage;
        this.hitInterval = hitInterval;
        this.knockdownDuration = knockdownDuration;
    }

    @Override
    public void activeTick(final NovemberRainEntity attacker, final int moveStun) {
        super.activeTick(attacker, moveStun);

        if (!attacker.hasUser()) {
            return;
        }

        final LivingEntity user = attacker.getUserOrThrow();
        // The centre is raised by 0.55 of user.m_20206_(). The fallback check in
        // isEntityInHeavyRain repeats this offset, so the two must change together.
        final Vec3 center = user.m_20182_().m_82520_(0.0, user.m_20206_() * 0.55, 0.0);
        // Registration happens before the server-level check, so the area is recorded on whichever
        // level the attacker is in, and lookups on that level can see it.
        registerActiveRainArea(attacker.m_9236_(), center, radius);

        if (!(attacker.m_9236_() instanceof final ServerLevel serverLevel)) {
            return;
        }

        spawnRain(attacker, serverLevel, center);

        // elapsed counts up from the start of the move as moveStun falls. With duration 100 and
        // moveStun 80, elapsed is 20.
        final int elapsed = getDuration() - moveStun;
        // Strikes land only at or after the windup, on multiples of hitInterval. With windup 20
        // and hitInterval 10, they land at elapsed 20, 30, 40 and so on; passive effects run on
        // every tick either way.
        if (elapsed < getWindup() || elapsed % hitInterval != 0) {
            applyPassiveRainEffects(attacker, serverLevel, user, center, elapsed);
            return;
        }

        // The box spans the diameter on both horizontal axes and the user's m_20206_() plus 2
        // vertically, centred on the rain centre.
        final AABB area = AABB.m_165882_(center, radius * 2.0, user.m_20206_() + 2.0, radius * 2.0);
        final Set<LivingEntity> targets = AbstractSimpleAttack.findHits(attacker, area, JDamageSources.stand(attacker));
        for (final LivingEntity target : targets) {
            // The user is skipped even if findHits returns it.
            if (target == user) {
                continue;
            }

            target.m_6469_(JDamageSources.stand(attacker), damage);
            // The knockdown uses amplifier 0, with the ambient flag set to true and the visible
            // flag set to false.
            target.m_7292_(new MobEffectInstance(JStatusRegistry.KNOCKDOWN.get(), knockdownDuration, 0, true, false));
        }

        applyPassiveRainEffects(attacker, serverLevel, user, center, elapsed);
    }

    private void spawnRain(final NovemberRainEntity attacker, final ServerLevel serverLevel, final Vec3 center) {
        final RandomSource random = attacker.m_217043_();
        // The drop count grows with the radius squared, bounded by 36 and 96. Radius 3 gives 67
        // drops, while radius 2 gives 30, which is raised to 36.
        final int count = Mth.m_14045_((int) (radius * radius * 7.5f), 36, 96);
        for (int i = 0; i < count; ++i) {
            final double angle = random.m_188500_() * (float) (Math.PI * 2.0);
            // Taking the square root of the random fraction spreads drops evenly by area instead
            // of crowding them at the centre.
            final double distance = radius * Math.sqrt(random.m_188500_());
            final double x = center.f_82479_ + Math.cos(angle) * distance;
            // Drops start 6.5 to 8 blocks above the centre and fall with a vertical speed between
            // 0.9 and 1.25.
            final double y = center.f_82480_ + 6.5 + random.m_188500_() * 1.5;
            final double z = center.f_82481_ + Math.sin(angle) * distance;
            final double fallSpeed = -0.9 - random.m_188500_() * 0.35;
            serverLevel.m_8767_(NRParticleTypeRegistry.NR_RAIN.get(), x, y, z, 0, 0.0, fallSpeed, 0.0, 1.0);
        }
    }

    private void applyPassiveRainEffects(final NovemberRainEntity attacker,
                                         final ServerLevel serverLevel,
                                         final LivingEntity user,
                                         final Vec3 center,
                                         final int elapsed) {
        if (!NRConfig.heavyRainWorldEffects()) {
            return;
        }

        // This runs on every call, while the block scan below runs only every
        // ENVIRONMENT_SCAN_INTERVAL ticks.
        refreshWaterBreathers(serverLevel, user, center);

        if (elapsed % ENVIRONMENT_SCAN_INTERVAL != 0) {
            return;
        }

        final RandomSource random = attacker.m_217043_();
        // The block grid centres on the user's block, but distances are measured from the rain
        // centre. Columns whose centre lies outside the radius are skipped by the test below.
        final BlockPos centerPos = BlockPos.m_274446_(user.m_20182_());
        final int blockRadius = Mth.m_14167_(radius);
        final int minY = Math.max(serverLevel.m_141937_(), centerPos.m_123342_() - WORLD_EFFECTS_VERTICAL_BELOW);
        final int maxY = Math.min(serverLevel.m_151558_() - 1, centerPos.m_123342_() + WORLD_EFFECTS_VERTICAL_ABOVE);
        final double radiusSqr = radius * radius;
        final BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();

        // If blockRadius is 3, the square spans 7 by 7 columns before the circle test trims its
        // corners.
        for (int x = centerPos.m_123341_() - blockRadius; x <= centerPos.m_123341_() + blockRadius; ++x) {
            final double dx = x + 0.5 - center.f_82479_;
            for (int z = centerPos.m_123343_() - blockRadius; z <= centerPos.m_123343_() + blockRadius; ++z) {
                final double dz = z + 0.5 - center.f_82481_;
                if (dx * dx + dz * dz > radiusSqr) {
                    continue;
                }

                for (int y = minY; y <= maxY; ++y) {
                    mutablePos.m_122178_(x, y, z);
                    final BlockState state = serverLevel.m_8055_(mutablePos);
                    smokeHotBlocks(serverLevel, mutablePos, state, random);
                    extinguishBlock(serverLevel, mutablePos, state);

                    // The elapsed > 0 guard keeps tick 0, which passes every modulus, from wetting
                    // or filling.
                    if (elapsed > 0 && elapsed % FARMLAND_WET_INTERVAL == 0) {
                        wetFarmland(serverLevel, mutablePos, state);
                    }

                    if (elapsed > 0 && elapsed % CAULDRON_FILL_INTERVAL == 0) {
                        fillCauldron(serverLevel, mutablePos, state);
                    }
                }
            }
        }
    }

    private void refreshWaterBreathers(final ServerLevel serverLevel, final LivingEntity user, final Vec3 center) {
        // This uses the same box as the damage pulse. It runs on every world-effects call, so
        // matching entities are reset on each tick they stay inside.
        final AABB area = AABB.m_165882_(center, radius * 2.0, user.m_20206_() + 2.0, radius * 2.0);
        for (final LivingEntity entity : serverLevel.m_6443_(LivingEntity.class, area, this::needsWaterToBreathe)) {
            entity.m_20301_(entity.m_6062_());
        }
    }

    private boolean needsWaterToBreathe(final LivingEntity entity) {
        return entity instanceof WaterAnimal || entity instanceof Axolotl;
    }

    private void smokeHotBlocks(final ServerLevel serverLevel,
                                final BlockPos pos,
                                final BlockState state,
                                final RandomSource random) {
        final boolean hotBlock = state.m_60713_(Blocks.f_50450_) || state.m_60819_().m_205070_(FluidTags.f_13132_);
        // A hot block gets particles with chance 0.35, and of those a sound with chance 0.18, so
        // about 6% of hot blocks per scan make a sound.
        if (!hotBlock || random.m_188501_() > 0.35f) {
            return;
        }

        if (random.m_188501_() <= HOT_BLOCK_SOUND_CHANCE) {
            serverLevel.m_5594_(null,
                    pos,
                    SoundEvents.f_12031_,
                    SoundSource.BLOCKS,
                    0.25f + random.m_188501_() * 0.2f,
                    1.7f + random.m_188501_() * 0.4f);
        }

        // Two particles appear just above the block's top, jittered by up to 0.35 either way on
        // each horizontal axis.
        serverLevel.m_8767_(ParticleTypes.f_123762_,
                pos.m_123341_() + 0.5 + (random.m_188500_() - 0.5) * 0.7,
                pos.m_123342_() + 1.05,
                pos.m_123343_() + 0.5 + (random.m_188500_() - 0.5) * 0.7,
                2,
                0.08,
                0.08,
                0.08,
                0.01);
    }

    private void extinguishBlock(final ServerLevel serverLevel, final BlockPos pos, final BlockState state) {
        // Blocks in this tag are removed outright. The early returns mean at most one of the three
        // cases applies to a block.
        if (state.m_204336_(BlockTags.f_13076_)) {
            serverLevel.m_7471_(pos, false);
            return;
        }

        if (CampfireBlock.m_51319_(state)) {
            CampfireBlock.m_152749_(null, serverLevel, pos, state);
            serverLevel.m_7731_(pos, state.m_61124_(CampfireBlock.f_51227_, false), 3);
            return;
        }

        // The property is checked for presence before it is read, so a state lacking it is never
        // queried for its value.
        if ((state.m_60734_() instanceof CandleBlock || state.m_60734_() instanceof CandleCakeBlock)
                && state.m_61138_(BlockStateProperties.f_61443_)
                && state.m_61143_(BlockStateProperties.f_61443_)) {
            serverLevel.m_7731_(pos, state.m_61124_(BlockStateProperties.f_61443_, false), 3);
        }
    }

    private void wetFarmland(final ServerLevel serverLevel, final BlockPos pos, final BlockState state) {
        if (!state.m_60713_(Blocks.f_50093_)) {
            return;
        }

        final int moisture = state.m_61143_(FarmBlock.f_53243_);
        // Moisture rises by one per pass up to 7. At the 10-tick cadence, farmland at 0 reaches 7
        // after seven passes, about 70 ticks.
        if (moisture < 7) {
            serverLevel.m_7731_(pos, state.m_61124_(FarmBlock.f_53243_, moisture + 1), 2);
        }
    }

    private void fillCauldron(final ServerLevel serverLevel, final BlockPos pos, final BlockState state) {
        // The first match is replaced by the layered block at level 1, and later passes add one
        // level up to 3. Going from the first match to 3 takes three passes, about 60 ticks at the
        // 20-tick cadence.
        if (state.m_60713_(Blocks.f_50256_)) {
            serverLevel.m_7731_(pos,
                    Blocks.f_152476_.m_49966_().m_61124_(LayeredCauldronBlock.f_153514_, 1),
                    3);
            return;
        }

        if (!state.m_60713_(Blocks.f_152476_)) {
            return;
        }

        final int fillLevel = state.m_61143_(LayeredCauldronBlock.f_153514_);
        if (fillLevel < 3) {
            serverLevel.m_7731_(pos,
                    state.m_61124_(LayeredCauldronBlock.f_153514_, fillLevel + 1),
                    3);
        }
    }

    private static void registerActiveRainArea(final Level level, final Vec3 center, final double radius) {
        synchronized (ACTIVE_RAIN_AREAS) {
            // Expired entries are pruned on each registration, and a new entry is appended rather
            // than an old one updated. Each active move therefore keeps up to four live entries,
            // for the current tick and the three before it.
            final List<ActiveRainArea> areas = ACTIVE_RAIN_AREAS.computeIfAbsent(level, ignored -> new ArrayList<>());
            final long gameTime = level.m_46467_();
            areas.removeIf(area -> area.expiresAt < gameTime);
            areas.add(new ActiveRainArea(center, radius, gameTime + ACTIVE_RAIN_GRACE_TICKS));
        }
    }

    /**
     * Recorded areas are checked first. Otherwise it scans 12 blocks around the entity for
     * November Rain stands in HEAVY_RAIN state that have a user and move stun left, testing each
     * with a fixed radius of 3 rather than the move's own radius.
     */
    public static boolean isEntityInHeavyRain(final Entity entity) {
        if (isEntityInRegisteredHeavyRain(entity)) {
            return true;
        }

        return entity.m_9236_().m_6443_(
                        NovemberRainEntity.class,
                        entity.m_20191_().m_82400_(12.0),
                        stand -> stand.getMoveStun() > 0
                                && stand.hasUser()
                                && stand.getState() == NovemberRainEntity.State.HEAVY_RAIN
                ).stream()
                .anyMatch(stand -> isInsideRainColumn(entity,
                        stand.getUserOrThrow().m_20182_().m_82520_(0.0, stand.getUserOrThrow().m_20206_() * 0.55, 0.0),
                        3.0));
    }

    public static boolean canUseHeavyRainRiptide(final Player player) {
        return NRConfig.heavyRainRiptide() && isEntityInHeavyRain(player);
    }

    public static void syncHeavyRainRiptideLaunch(final Player player, final ItemStack trident) {
        // Nothing happens when player.m_20070_() is true or when riptide in the rain is not
        // allowed here.
        if (player.m_20070_() || !canUseHeavyRainRiptide(player)) {
            return;
        }

        final int riptideLevel = EnchantmentHelper.m_44932_(trident);
        // A level of zero or less from EnchantmentHelper.m_44932_ means there is no launch.
        if (riptideLevel <= 0) {
            return;
        }

        final Vec3 direction = player.m_20154_();
        // A direction this close to zero cannot be normalized, so the launch is skipped.
        if (direction.m_82556_() < 1.0E-7) {
            return;
        }

        // Speed is 3 × (1 + level) / 4, so level 1 gives 1.5 and level 3 gives 3.0.
        final double speed = 3.0 * (1.0 + riptideLevel) / 4.0;
        final Vec3 launchVelocity = direction.m_82541_().m_82490_(speed);
        player.m_20256_(launchVelocity);
        player.f_19812_ = true;
        player.f_19864_ = true;

        // On the server, the new velocity is also sent to that player's client in a motion packet
        // carrying the entity id.
        if (!player.m_9236_().f_46443_ && player instanceof final ServerPlayer serverPlayer) {
            serverPlayer.f_8906_.m_9829_(new ClientboundSetEntityMotionPacket(serverPlayer.m_19879_(), launchVelocity));
        }
    }

    private static boolean isEntityInRegisteredHeavyRain(final Entity entity) {
        synchronized (ACTIVE_RAIN_AREAS) {
            final List<ActiveRainArea> areas = ACTIVE_RAIN_AREAS.get(entity.m_9236_());
            if (areas == null) {
                return false;
            }

            final long gameTime = entity.m_9236_().m_46467_();
            boolean found = false;
            // The loop continues after a match so every expired entry is still removed in the same
            // pass.
            for (final Iterator<ActiveRainArea> iterator = areas.iterator(); iterator.hasNext(); ) {
                final ActiveRainArea area = iterator.next();
                if (area.expiresAt < gameTime) {
                    iterator.remove();
                    continue;
                }

                if (isInsideRainColumn(entity, area.center, area.radius)) {
                    found = true;
                }
            }
            return found;
        }
    }

    private static boolean isInsideRainColumn(final Entity entity, final Vec3 center, final double radius) {
        final double dx = entity.m_20185_() - center.f_82479_;
        final double dz = entity.m_20189_() - center.f_82481_;
        // The radius is widened by half of entity.m_20205_(), so with that value at 0.6, radius 3
        // accepts horizontal distances up to 3.3. Vertically, the entity must be between 4 below
        // and 8 above the centre.
        final double expandedRadius = radius + entity.m_20205_() * 0.5;
        return dx * dx + dz * dz <= expandedRadius * expandedRadius
                && entity.m_20186_() >= center.f_82480_ - 4.0
                && entity.m_20186_() <= center.f_82480_ + 8.0;
    }

    /**
     * An entry is still live on the tick equal to expiresAt and is dropped on the first tick after
     * it.
     */
    private record ActiveRainArea(Vec3 center, double radius, long expiresAt) {
    }

    /**
     * Returns no hits, because all damage is applied inside activeTick.
     */
    @Override
    public @NonNull Set<LivingEntity> perform(final NovemberRainEntity attacker, final LivingEntity user) {
        return Set.of();
    }

    @Override
    public @NonNull MoveType<HeavyRainMove> getMoveType() {
        return Type.INSTANCE;
    }

    @Override
    protected @NonNull HeavyRainMove getThis() {
        return this;
    }

    @Override
    public @NonNull HeavyRainMove copy() {
        // The four rain settings are copied alongside the base timing values.
        return copyExtras(new HeavyRainMove(
                getCooldown(),
                getWindup(),
                getDuration(),
                getMoveDistance(),
                radius,
                damage,
                hitInterval,
                knockdownDuration
        ));
    }

    public static class Type extends AbstractMove.Type<HeavyRainMove> {
        public static final HeavyRainMove.Type INSTANCE = new HeavyRainMove.Type();

        @Override
        protected @NonNull App<RecordCodecBuilder.Mu<HeavyRainMove>, HeavyRainMove> buildCodec(final RecordCodecBuilder.Instance<HeavyRainMove> instance) {
            // After extras, the fields follow the eight-argument constructor's order, with the
            // rain values read from the radius, damage, hit_interval and knockdown_duration keys.
            return instance.group(
                    extras(),
                    cooldown(),
                    windup(),
                    duration(),
                    moveDistance(),
                    Codec.FLOAT.fieldOf("radius").forGetter(HeavyRainMove::getRadius),
                    Codec.FLOAT.fieldOf("damage").forGetter(HeavyRainMove::getDamage),
                    Codec.INT.fieldOf("hit_interval").forGetter(HeavyRainMove::getHitInterval),
                    Codec.INT.fieldOf("knockdown_duration").forGetter(HeavyRainMove::getKnockdownDuration)
            ).apply(instance, applyExtras(HeavyRainMove::new));
        }
    }
}
