// Stand-in for ServerStatsCounter.
package net.minecraft.stats;

import java.util.*;

public class ServerStatsCounter {

	private final Map<Stat, Integer> values = new HashMap<>();

	public int getValue(Stat stat) { return values.getOrDefault(stat, 0); }
	public void increment(Stat stat, int by) { values.merge(stat, by, Integer::sum); }
}
