// Stand-in for Stats.
package net.minecraft.stats;

import net.minecraft.resources.Identifier;

public final class Stats {
	private Stats() {}

	public static final StatType CUSTOM = new StatType();
	public static final Identifier PLAY_TIME = Identifier.withDefaultNamespace("play_time");
}
