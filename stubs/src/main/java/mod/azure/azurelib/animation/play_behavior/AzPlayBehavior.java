// Stand-in for AzureLib's play behaviour of an animation.
package mod.azure.azurelib.animation.play_behavior;

public record AzPlayBehavior(String name) {
}
