// Stand-in for the host stand mod's move map: the move and stand state of each move slot.
package net.dalmelin.jcraft.api.attack;

import java.util.*;

import net.dalmelin.jcraft.api.attack.enums.*;
import net.dalmelin.jcraft.api.attack.moves.*;
import net.dalmelin.jcraft.api.stand.*;

public final class MoveMap<A extends StandEntity<A, ?>, S> {
	private final Map<MoveClass, Entry<A, S>> entries = new EnumMap<>(MoveClass.class);

	public void register(MoveClass moveClass, AbstractMove<?, A> move, S state) {
		entries.put(moveClass, new Entry<>(move, state));
	}

	// The stand-in starts every move on its input, so held and immediate moves register alike.
	public void registerImmediate(MoveClass moveClass, AbstractMove<?, A> move, S state) {
		register(moveClass, move, state);
	}

	public Entry<A, S> get(MoveClass moveClass) {
		return entries.get(moveClass);
	}

	public Map<MoveClass, Entry<A, S>> entries() {
		return entries;
	}

	public record Entry<A extends StandEntity<A, ?>, S>(AbstractMove<?, A> move, S state) {
	}
}
