// Stand-in for Forge's event bus: posts each event to the registered classes' static @SubscribeEvent methods.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.*;
import java.util.*;

public final class IEventBus {
	private final List<Method> handlers = new ArrayList<>();

	public void register(Class<?> subscriber) {
		for (Method method : subscriber.getDeclaredMethods()) {
			if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())
					&& method.getParameterCount() == 1 && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
				method.setAccessible(true);
				handlers.add(method);
			}
		}
	}

	/**
	 * Returns the event here, while Forge's post returns whether the event was cancelled.
	 */
	public <T extends Event> T post(T event) {
		for (Method handler : handlers) {
			if (handler.getParameterTypes()[0].isInstance(event)) {
				try {
					handler.invoke(null, event);
				} catch (IllegalAccessException | InvocationTargetException e) {
					throw new IllegalStateException("Event handler " + handler + " failed", e);
				}
			}
		}
		return event;
	}
}
