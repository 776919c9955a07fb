// Stand-in for the host stand mod's attack helpers.
package net.dalmelin.jcraft.api;

import mod.azure.azurelib.animation.dispatch.command.*;
import mod.azure.azurelib.animation.play_behavior.*;

public interface Attacks {
	static AzCommand createAnimationCommand(String controller, String animation, AzPlayBehavior behavior) {
		return AzCommand.create(controller, animation, behavior);
	}

	// The blend, speed and offsets only matter to a renderer, which this stand-in does not have.
	static AzCommand createAnimationCommand(String controller, String animation, AzPlayBehavior behavior, float transitionTicks,
			float speed, float startOffset, float endOffset, boolean reset) {
		return AzCommand.create(controller, animation, behavior);
	}
}
