package com.quaverix.shop;

import com.quaverix.fish.SizeClass;
import com.quaverix.item.FishItem;
import com.quaverix.item.WetFishItem;
import com.quaverix.registry.ModBlocks;
import com.quaverix.registry.ModComponents;
import com.quaverix.registry.ModItems;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Who pays what. Sell prices derive from rarity tier and size class; buy prices are fixed offers
 * defined in {@link ShopCatalog}. The currency is Scalite, as shards and blocks of nine.
 */
public final class SellLogic {

    private SellLogic() {}

    /**
     * Sell value of a single item. Anything that isn't a raw fish is worth nothing.
     */
    public static int unitValue(ItemStack stack, int hagglerLevel) {
        float base;
        if (stack.getItem() instanceof FishItem fish) {
            Integer size = stack.get(ModComponents.FISH_SIZE);
            // A fish stack with no size component is priced as size class 1.
            base = fish.species.rarity().sellValue * SizeClass.byId(size == null ? 1 : size).valueMultiplier;
            // Wet fish sell for half again as much as the dry item.
            if (fish instanceof WetFishItem) base *= 1.5;
        } else if (stack.is(Items.COD)) {
            base = 1;
        } else if (stack.is(Items.SALMON)) {
            base = 2;
        } else if (stack.is(Items.TROPICAL_FISH) || stack.is(Items.PUFFERFISH)) {
            base = 3;
        } else {
            return 0;
        }
        // Haggler adds 10% per level, e.g. base 3 at level 2 gives 3 × 1.2 = 3.6, rounded to 4.
        // The floor of 1 keeps every sellable item above zero, and the crate slots and sell()
        // treat zero as unsellable.
        return Math.max(1, Math.round(base * (1 + 0.1f * hagglerLevel)));
    }

    // ---------- Scalite accounting ----------

    public static int balance(Player player) {
        int total = 0;
        Inventory inv = player.getInventory();
        for (int i = 0; i < inv.getContainerSize(); i++) {
            ItemStack s = inv.getItem(i);
            if (s.is(ModItems.SCALITE_SHARD)) total += s.getCount();
            else if (s.is(ModBlocks.SCALITE_BLOCK.asItem())) total += s.getCount() * 9;
        }
        return total;
    }

    /** Deducts {@code cost} scalite, breaking blocks for change. Returns false without side effects if broke. */
    public static boolean pay(Player player, int cost) {
        if (player.hasInfiniteMaterials()) return true;
        // The balance is checked before anything is removed, so a failed payment never takes part
        // of the Scalite.
        if (balance(player) < cost) return false;

        Inventory inv = player.getInventory();
        int remaining = cost;
        // Loose shards go first, so blocks are broken only when the shards run short.
        for (int i = 0; i < inv.getContainerSize() && remaining > 0; i++) {
            ItemStack s = inv.getItem(i);
            if (s.is(ModItems.SCALITE_SHARD)) {
                int take = Math.min(remaining, s.getCount());
                s.shrink(take);
                remaining -= take;
            }
        }
        for (int i = 0; i < inv.getContainerSize() && remaining > 0; i++) {
            ItemStack s = inv.getItem(i);
            while (remaining > 0 && s.is(ModBlocks.SCALITE_BLOCK.asItem()) && !s.isEmpty()) {
                s.shrink(1);
                if (remaining >= 9) {
                    remaining -= 9;
                } else {
                    // Broken block is worth more than what's owed: hand back the change as shards.
                    give(player, 9 - remaining);
                    remaining = 0;
                }
            }
        }
        return true;
    }

    /** Pays out {@code amount} scalite, repacking into blocks where it's worth it. Drops overflow at feet. */
    public static void give(Player player, int amount) {
        // Zero or negative amounts give nothing.
        if (amount <= 0) return;
        // For example, 70 gives 7 blocks and 7 shards, while 63 gives 63 loose shards.
        int blocks = amount >= 64 ? amount / 9 : 0; // only pack into blocks from 64 upwards
        int shards = amount - blocks * 9;
        while (blocks > 0) {
            // Stacks are built 64 at a time, the largest stack these items form.
            int n = Math.min(64, blocks);
            player.getInventory().placeItemBackInInventory(new ItemStack(ModBlocks.SCALITE_BLOCK.asItem(), n));
            blocks -= n;
        }
        while (shards > 0) {
            int n = Math.min(64, shards);
            player.getInventory().placeItemBackInInventory(new ItemStack(ModItems.SCALITE_SHARD, n));
            shards -= n;
        }
    }
}
