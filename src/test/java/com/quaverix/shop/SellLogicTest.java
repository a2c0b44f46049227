/*
 * Checks how SellLogic prices items in Scalite and how it takes and hands out Scalite as shards
 * and blocks. unitValue prices one stack from its species, size, wetness and Haggler level. pay
 * and give change the player's inventory, and balance reads the total back. The inventory tests
 * start a player through Console.start, whose slot 0 already holds the starter rod, so added coins
 * land from slot 1 on.
 */
package com.quaverix.shop;

import static org.junit.jupiter.api.Assertions.*;

import com.quaverix.Console;
import com.quaverix.fish.FishSpecies;
import com.quaverix.registry.ModBlocks;
import com.quaverix.registry.ModComponents;
import com.quaverix.registry.ModItems;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class SellLogicTest {

    /**
     * Builds the species' fish item with a FISH_SIZE component, so each size factor can be checked
     * against the same base price.
     */
    static ItemStack fish(String id, int size) {
        ItemStack s = new ItemStack(FishSpecies.byId(id).item());
        s.set(ModComponents.FISH_SIZE, size);
        return s;
    }

    @Test
    void unitValueByRaritySizeWetnessAndHaggler() {
        // A size-1 koi sells for 15, and size 4 gives 15 × 3.5 = 52.5, where the half goes up to
        // 53.
        assertEquals(15, SellLogic.unitValue(fish("koi", 1), 0));
        assertEquals(53, SellLogic.unitValue(fish("koi", 4), 0), "trophy x3.5");
        // Haggler level 2 adds 20%: 15 × 1.2 = 18.
        assertEquals(18, SellLogic.unitValue(fish("koi", 1), 2), "haggler +10% a level");
        ItemStack wet = new ItemStack(ModItems.WET_FISH.get(FishSpecies.byId("koi")));
        // A wet koi with no size gives 15 × 1.5 = 22.5, rounded to 23, so a missing size carries
        // the same factor as size 1.
        assertEquals(23, SellLogic.unitValue(wet, 0), "wet x1.5, no size counts as average");
        assertEquals(1, SellLogic.unitValue(new ItemStack(Items.COD), 0));
        assertEquals(0, SellLogic.unitValue(new ItemStack(ModItems.BAMBOO_ROD), 0));
    }

    @Test
    void payBreaksABlockForChangeOrRefusesUntouched() {
        ServerPlayer player = Console.start();
        Inventory inv = player.getInventory();
        inv.add(new ItemStack(ModItems.SCALITE_SHARD, 2));
        inv.add(new ItemStack(ModBlocks.SCALITE_BLOCK.asItem()));
        // The balance is 2 shards plus a block worth 9, so 11; asking 12 fails, and both slots
        // must keep their counts.
        assertFalse(SellLogic.pay(player, 12));
        assertEquals(2, inv.getItem(1).getCount());
        assertEquals(1, inv.getItem(2).getCount());
        // 6 is more than the 2 loose shards, so the block is broken: 11 − 6 leaves 5, paid back as
        // shards in slot 1.
        assertTrue(SellLogic.pay(player, 6));
        assertTrue(inv.getItem(2).isEmpty());
        assertEquals(5, SellLogic.balance(player), "2 shards + block 9 - 6");
        assertTrue(inv.getItem(1).is(ModItems.SCALITE_SHARD), "change as shards");
    }

    @Test
    void givePacksBlocksOnlyFrom64() {
        ServerPlayer player = Console.start();
        // 63 stays as loose shards, while 64 is 7 blocks of 9 plus 1 shard, which tops slot 1 up
        // from 63 to 64.
        SellLogic.give(player, 63);
        assertEquals(63, player.getInventory().getItem(1).getCount());
        SellLogic.give(player, 64);
        assertEquals(7, player.getInventory().getItem(2).getCount(), "7 blocks");
        assertEquals(64, player.getInventory().getItem(1).getCount(), "and the one shard over");
    }
}
