// Stand-in for Minecraft's damage source: a kind of damage and who dealt it.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.*;

public record DamageSource(String type, Entity attacker) {
}
