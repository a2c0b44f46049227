// Stand-in for Fabric's Event: listeners called through one invoker.
package net.fabricmc.fabric.api.event;

import java.lang.reflect.Array;
import java.util.*;
import java.util.function.Function;

public final class Event<T> {

	private final Class<T> type;
	private final Function<T[], T> combiner;
	private final List<T> listeners = new ArrayList<>();
	private T invoker;

	Event(Class<T> type, Function<T[], T> combiner) {
		this.type = type;
		this.combiner = combiner;
		update();
	}

	/**
	 * Fabric throws NullPointerException for a null listener; this stub stores it.
	 */
	public void register(T listener) {
		listeners.add(listener);
		update();
	}

	public T invoker() { return invoker; }

	@SuppressWarnings("unchecked")
	private void update() { invoker = combiner.apply(listeners.toArray((T[]) Array.newInstance(type, 0))); }
}
