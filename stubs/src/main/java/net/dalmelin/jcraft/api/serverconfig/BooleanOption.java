// Stand-in for the host stand mod's server option: the value the server's config sets, else its default.
package net.dalmelin.jcraft.api.serverconfig;

import net.dalmelin.jcraft.common.config.*;
import net.minecraft.resources.*;

public final class BooleanOption {
	private final ResourceLocation id;
	private final boolean defaultValue;
	private Boolean value;

	public BooleanOption(ResourceLocation id, ResourceLocation category, boolean defaultValue) {
		this.id = id;
		this.defaultValue = defaultValue;
		JServerConfig.add(id, this);
	}

	public Boolean getValue() {
		return value == null ? defaultValue : value;
	}

	// What the server's config screen calls.
	public void setValue(boolean value) {
		this.value = value;
	}
}
