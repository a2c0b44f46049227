// Stand-in for EnchantmentHelper: nothing in the stand-in enchants an item, so no stack has an enchantment to add.
package net.minecraft.world.item.enchantment;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
	public static float getFishingTimeReduction(ServerLevel level, ItemStack stack, Entity entity) { return 0; }
	public static int getFishingLuckBonus(ServerLevel level, ItemStack stack, Entity entity) { return 0; }
}
