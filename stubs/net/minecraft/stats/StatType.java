// Stand-in for StatType.
package net.minecraft.stats;

import net.minecraft.resources.Identifier;

public class StatType {
	/**
	 * Uncached, unlike the real type.
	 */
	public Stat get(Identifier id) { return new Stat(id); }
}
