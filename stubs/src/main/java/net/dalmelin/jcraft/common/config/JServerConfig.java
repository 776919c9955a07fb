// Stand-in for the host stand mod's server config: its options by id, created only after init().
package net.dalmelin.jcraft.common.config;

import java.util.*;
import java.util.concurrent.*;

import net.dalmelin.jcraft.api.serverconfig.*;
import net.minecraft.resources.*;

public final class JServerConfig {
	private static final Map<ResourceLocation, BooleanOption> OPTIONS = new ConcurrentHashMap<>();
	private static volatile boolean initialized;

	private JServerConfig() {
	}

	public static void init() {
		initialized = true;
	}

	public static void add(ResourceLocation id, BooleanOption option) {
		if (!initialized) {
			throw new IllegalStateException("Server config option " + id + " created before JServerConfig.init()");
		}
		OPTIONS.put(id, option);
	}

	public static BooleanOption get(ResourceLocation id) {
		return OPTIONS.get(id);
	}
}
