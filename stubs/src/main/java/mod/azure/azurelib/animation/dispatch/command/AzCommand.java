// Stand-in for AzureLib's animation command: sending it to an entity records the animation there.
package mod.azure.azurelib.animation.dispatch.command;

import java.util.*;

import mod.azure.azurelib.animation.play_behavior.*;
import net.minecraft.world.entity.*;

public record AzCommand(String controller, String animation, AzPlayBehavior behavior) {
	private static final Map<Entity, List<String>> SENT = Collections.synchronizedMap(new WeakHashMap<>());

	public static AzCommand create(String controller, String animation) {
		return create(controller, animation, AzPlayBehaviors.PLAY_ONCE);
	}

	public static AzCommand create(String controller, String animation, AzPlayBehavior behavior) {
		return new AzCommand(controller, animation, behavior);
	}

	public void sendForEntity(Entity entity) {
		SENT.computeIfAbsent(entity, ignored -> new ArrayList<>()).add(animation);
	}

	// The animations sent to the entity, oldest first.
	public static List<String> sentTo(Entity entity) {
		return SENT.getOrDefault(entity, List.of());
	}
}
