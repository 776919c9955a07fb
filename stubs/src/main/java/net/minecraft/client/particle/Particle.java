// Stand-in for Minecraft's client particle: moves, lands on blocks and ages until its lifetime ends.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.*;
import net.minecraft.core.*;
import net.minecraft.util.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;

public abstract class Particle {
	protected final ClientLevel f_107208_;
	protected final RandomSource f_107223_ = RandomSource.m_216327_();
	protected double f_107212_;
	protected double f_107213_;
	protected double f_107214_;
	protected double f_107215_;
	protected double f_107216_;
	protected double f_107217_;
	protected boolean f_107218_;
	protected boolean f_107219_ = true;
	protected boolean f_107220_;
	protected int f_107224_;
	protected int f_107225_;
	protected float f_107226_;
	protected float f_172258_ = 0.98f;

	protected Particle(ClientLevel level, double x, double y, double z) {
		this.f_107208_ = level;
		this.f_107212_ = x;
		this.f_107213_ = y;
		this.f_107214_ = z;
		this.f_107225_ = (int) (4.0f / (f_107223_.m_188501_() * 0.9f + 0.1f));
	}

	public abstract ParticleRenderType m_7556_();

	/**
	 * Unlike Minecraft's tick, this keeps no previous position and skips the 0.7 ground slowdown.
	 */
	public void m_5989_() {
		if (f_107224_++ >= f_107225_) {
			m_107274_();
			return;
		}
		f_107216_ -= 0.04 * f_107226_;
		m_6257_(f_107215_, f_107216_, f_107217_);
		f_107215_ *= f_172258_;
		f_107216_ *= f_172258_;
		f_107217_ *= f_172258_;
	}

	// Moves by the given amount; with physics, a fall into a solid block stops on top of it.
	public void m_6257_(double dx, double dy, double dz) {
		// Minecraft collides the particle's box on every axis; this stub checks only the landing
		// block when falling.
		double y = f_107213_ + dy;
		BlockPos landing = BlockPos.m_274446_(new Vec3(f_107212_ + dx, y, f_107214_ + dz));
		if (f_107219_ && dy < 0 && !f_107208_.m_8055_(landing).m_60713_(Blocks.f_50016_)) {
			y = landing.m_123342_() + 1.0;
			f_107218_ = true;
		}
		f_107212_ += dx;
		f_107213_ = y;
		f_107214_ += dz;
	}

	public void m_107274_() {
		f_107220_ = true;
	}

	public boolean m_107276_() {
		return !f_107220_;
	}

	public Vec3 position() {
		return new Vec3(f_107212_, f_107213_, f_107214_);
	}
}
