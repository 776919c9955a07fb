// Stand-in for the host stand mod's hit and shot sparks; only a renderer draws them.
package net.dalmelin.jcraft.common.util;

public enum JParticleType {
	HIT_SPARK_1, HIT_SPARK_2, FLASH
}
