// Stand-in for Minecraft's server level: also keeps the particles sent to its players.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.core.particles.*;
import net.minecraft.world.level.*;

public class ServerLevel extends Level {
	public final List<SentParticles> sentParticles = new ArrayList<>();

	public ServerLevel() {
		super(false);
	}

	public <T extends ParticleOptions> void m_8767_(T type, double x, double y, double z, int count,
												   double xDist, double yDist, double zDist, double speed) {
		sentParticles.add(new SentParticles(type, x, y, z, count, xDist, yDist, zDist, speed));
	}

	// With count 0 the three distances are the particle's velocity instead of a spread.
	public record SentParticles(ParticleOptions type, double x, double y, double z, int count,
								double xDist, double yDist, double zDist, double speed) {
	}
}
