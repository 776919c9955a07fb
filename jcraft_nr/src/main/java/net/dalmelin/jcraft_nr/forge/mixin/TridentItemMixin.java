package net.dalmelin.jcraft_nr.forge.mixin;

import net.dalmelin.jcraft_nr.common.attack.moves.HeavyRainMove;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = TridentItem.class, remap = false)
public abstract class TridentItemMixin {

    // Lets a player who is out of water and rain still use riptide while inside a running Heavy Rain
    @Redirect(
            method = {"m_7203_", "m_5551_"},
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/world/entity/player/Player;m_20070_()Z"
            )
    )
    private boolean jcraft_nr$allowRiptideInHeavyRain(Player player) {
        // Real water or rain keeps the vanilla path; the Heavy Rain check only adds to it.
        return player.m_20070_() || HeavyRainMove.canUseHeavyRainRiptide(player);
    }

    // Runs right after the trident pushed the player, so only a riptide launch reaches it
    @Inject(
            method = "m_5551_",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/world/entity/player/Player;m_5997_(DDD)V",
                    shift = At.Shift.AFTER
            )
    )
    private void jcraft_nr$syncHeavyRainRiptideLaunch(ItemStack stack, Level level, LivingEntity user, int timeLeft, CallbackInfo ci) {
        // syncHeavyRainRiptideLaunch itself returns early in real water or rain, where the
        // trident's own push stands.
        if (user instanceof Player player) {
            HeavyRainMove.syncHeavyRainRiptideLaunch(player, stack);
        }
    }
}
