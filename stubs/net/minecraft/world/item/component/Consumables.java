// Stand-in for Consumables.
package net.minecraft.world.item.component;

public final class Consumables {
	private Consumables() {}

	public static Consumable.Builder defaultFood() { return Consumable.builder().consumeSeconds(1.6f); }
}
