// Stand-in for Minecraft's fluid, named by fluid tags.
package net.minecraft.world.level.material;

public final class Fluid {
}
