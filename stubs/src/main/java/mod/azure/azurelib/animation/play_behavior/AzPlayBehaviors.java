// Stand-in for AzureLib's play behaviours.
package mod.azure.azurelib.animation.play_behavior;

public interface AzPlayBehaviors {
	AzPlayBehavior LOOP = new AzPlayBehavior("loop");
	AzPlayBehavior HOLD_ON_LAST_FRAME = new AzPlayBehavior("hold_on_last_frame");
	AzPlayBehavior PLAY_ONCE = new AzPlayBehavior("play_once");
}
