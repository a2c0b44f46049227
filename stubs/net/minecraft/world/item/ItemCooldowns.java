// Stand-in for ItemCooldowns: per-item cooldowns counted in player ticks.
package net.minecraft.world.item;

import java.util.*;

public class ItemCooldowns {

	private final Map<Item, Integer> until = new HashMap<>();
	private int tick;

	public boolean isOnCooldown(ItemStack stack) { return until.getOrDefault(stack.getItem(), 0) > tick; }
	public void addCooldown(ItemStack stack, int ticks) { until.put(stack.getItem(), tick + ticks); }
	public void tick() { tick++; }
}
