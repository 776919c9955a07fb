// Stand-in for the host stand mod's move set, built on first use: stands create it before their moves exist.
package net.dalmelin.jcraft.api.attack;

import java.util.function.*;

import net.dalmelin.jcraft.api.stand.*;

public final class MoveSet<A extends StandEntity<A, ?>, S> {
	private final Consumer<MoveMap<A, S>> registrar;
	private MoveMap<A, S> moves;

	MoveSet(Consumer<MoveMap<A, S>> registrar) {
		this.registrar = registrar;
	}

	public synchronized MoveMap<A, S> getMoveMap() {
		if (moves == null) {
			moves = new MoveMap<>();
			registrar.accept(moves);
		}
		return moves;
	}
}
