// Stand-in for LootTable: the vanilla fishing table, as plain fish weights.
package net.minecraft.world.level.storage.loot;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.world.item.*;

public class LootTable {

	public static final LootTable FISHING = new LootTable();

	/** Cod 60, salmon 25, pufferfish 13, tropical fish 2. */
	public ObjectArrayList<ItemStack> getRandomItems(LootParams params) {
		int roll = params.level().getRandom().nextInt(100);
		Item fish = roll < 60 ? Items.COD : roll < 85 ? Items.SALMON : roll < 98 ? Items.PUFFERFISH : Items.TROPICAL_FISH;
		ObjectArrayList<ItemStack> out = new ObjectArrayList<>();
		out.add(new ItemStack(fish));
		return out;
	}
}
