// Stand-in for the host stand mod's stand description: name, skins, pros and cons.
package net.dalmelin.jcraft.api.stand;

import java.util.List;

import lombok.Builder;
import lombok.Singular;
import net.minecraft.network.chat.Component;

@Builder
public record StandInfo(Component name, @Singular List<Component> skinNames, int proCount, int conCount) {
}
