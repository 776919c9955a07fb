// Stand-in for the host stand mod's holder of the state a move moves into.
package net.dalmelin.jcraft.api.attack;

public record StateContainer<S>(S state) {
	public static <S> StateContainer<S> of(S state) {
		return new StateContainer<>(state);
	}
}
