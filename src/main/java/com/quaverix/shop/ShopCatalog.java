/*
 * Lists everything the shop sells as a fixed, ordered list of offers, each pairing a stack
 * supplier with a Scalite price. ShopMenu turns button ids from 100 upward into positions in this
 * list, so inserting or reordering entries changes which button buys which item.
 */
package com.quaverix.shop;

import com.quaverix.registry.ModBlocks;
import com.quaverix.registry.ModItems;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.item.ItemStack;

/**
 * What the Tackle Shop stocks. Shop buttons index into this list, so the order matters.
 */
public final class ShopCatalog {

    private ShopCatalog() {}

    /**
     * The supplier builds a new stack on each call, which matters because ShopMenu hands the
     * returned stack straight to the player's inventory; price is counted in shards, with a block
     * worth nine.
     */
    public record Offer(Supplier<ItemStack> result, int price) {}

    /**
     * List.of makes the list immutable; with 18 entries, button 100 buys the journal at index 0
     * and button 117 buys the charm at index 17.
     */
    public static final List<Offer> OFFERS = List.of(
            // Consumables
            new Offer(() -> new ItemStack(ModItems.FISHING_JOURNAL), 2),
            new Offer(() -> new ItemStack(ModItems.CHUM_BAIT, 4), 3),
            new Offer(() -> new ItemStack(ModItems.SCALITE_ROUNDS, 16), 4),
            new Offer(() -> new ItemStack(ModItems.BUCKSHOT_SHELLS, 8), 6),
            new Offer(() -> new ItemStack(ModItems.HARPOON_BOLT, 8), 8),
            new Offer(() -> new ItemStack(ModItems.FISHING_DYNAMITE, 3), 12),
            // Rods
            new Offer(() -> new ItemStack(ModItems.BAMBOO_ROD), 5),
            new Offer(() -> new ItemStack(ModItems.REINFORCED_ROD), 20),
            new Offer(() -> new ItemStack(ModItems.SCALITE_ROD), 60),
            new Offer(() -> new ItemStack(ModItems.MAGMA_ROD), 120),
            new Offer(() -> new ItemStack(ModItems.TIDECALLER_ROD), 250),
            new Offer(() -> new ItemStack(ModItems.LEVIATHAN_ROD), 800),
            // Weapons
            new Offer(() -> new ItemStack(ModItems.FLOUNDER_FLINTLOCK), 40),
            new Offer(() -> new ItemStack(ModItems.MINNOW_LAUNCHER), 60),
            new Offer(() -> new ItemStack(ModItems.SEA_SCATTER), 120),
            new Offer(() -> new ItemStack(ModItems.HARPOON_GUN), 160),
            // Shop block and charm
            new Offer(() -> new ItemStack(ModBlocks.TACKLE_SHOP.asItem()), 30),
            new Offer(() -> new ItemStack(ModItems.TACKLE_MERCHANT_CHARM), 15)
    );
}
