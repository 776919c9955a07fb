// Stand-in for Forge's Mixin blackboard: Mixin won't start without a global property service.
package net.minecraftforge.fml.loading;

import java.util.*;

import org.spongepowered.asm.service.*;

/**
 * Properties live in a plain map keyed by name records, with no Forge blackboard behind them.
 */
public final class MixinAgentProperties implements IGlobalPropertyService {
	private final Map<IPropertyKey, Object> properties = new HashMap<>();

	private record Key(String name) implements IPropertyKey {
	}

	@Override
	public IPropertyKey resolveKey(String name) {
		return new Key(name);
	}

	@Override
	public <T> T getProperty(IPropertyKey key) {
		return getProperty(key, null);
	}

	@Override
	public void setProperty(IPropertyKey key, Object value) {
		properties.put(key, value);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> T getProperty(IPropertyKey key, T defaultValue) {
		return (T) properties.getOrDefault(key, defaultValue);
	}

	@Override
	public String getPropertyString(IPropertyKey key, String defaultValue) {
		return Objects.toString(properties.get(key), defaultValue);
	}
}
