/*
 * Drives the tackle shop, its Haggler upgrade, the merchant charm, the starter dock, the danger
 * rings and the boat lock end to end. Most steps go through Console.run, which takes scripted
 * inputs such as slash commands, screen clicks at pixel positions, use-on, interact and tick, and
 * returns their output as text for the asserts to search. Each test begins with Console.start for
 * its player. Earned Scalite and upgrade levels are read and forced through CatchLogic.data and
 * setData.
 */
package com.quaverix.shop;

import static com.quaverix.Console.run;
import static org.junit.jupiter.api.Assertions.*;

import com.quaverix.Console;
import com.quaverix.fish.CatchLogic;
import com.quaverix.island.Islands;
import com.quaverix.item.FishItem;
import com.quaverix.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

/** Jobs 9, 10, 11 and 12, and the rules they rest on. */
class ShopJobsTest {

    @Test
    void tackleShopSellsBuysUpgradesAndHandsTheCrateBack() {
        ServerPlayer p = Console.start();
        // Catches a size-4 koi, adds 5 cod and 5 Scalite blocks, then uses the shop block at 0 63
        // -1 to open its menu.
        run("/quaverix catch koi 4", "/give minecraft:cod 5", "/give quaverix:scalite_block 5", "use-on 0 63 -1");
        // The koi may be wet, so its price is read from slot 1 before the clicks move it; each cod
        // adds 1.
        int crate = SellLogic.unitValue(p.getInventory().getItem(1), 0) + 5; // the koi may come up wet
        // Shift-clicks three hotbar slots toward the crate; slot 0 holds the rod, which must stay
        // behind.
        run("click 109 230 shift", "click 127 230 shift", "click 91 230 shift");
        assertEquals(crate, ((ShopMenu) p.containerMenu).crateValue());
        assertTrue(p.getInventory().getItem(0).is(ModItems.BAMBOO_ROD), "a rod stays out of the crate");
        // 6 fish is the koi plus 5 cod; a second sell on the empty crate reports nothing to sell.
        assertTrue(run("click 160 60").contains("Sold 6 fish for " + crate + " Scalite"));
        assertTrue(run("click 160 85").contains("Nothing to sell"));
        run("click 380 66", "click 340 45");
        // 5 blocks of 9 make 45; the sale adds the crate value and the journal takes 2.
        assertEquals(43 + crate, SellLogic.balance(p), "45 in blocks and the sale, less 2 for the journal");
        // Haggler costs double each level: 30 for level 1, 60 for level 2, then 120 is refused, so
        // the balance drops by 90.
        assertTrue(run("click 380 126", "click 380 126").contains("Bought Haggler 2"), "30, then 60");
        assertTrue(run("click 380 126").contains("you need 120"));
        assertEquals(43 + crate - 90, SellLogic.balance(p));
        // Forces Haggler to 5 and gives 64 blocks so cost cannot block the purchase; level 5 is
        // the cap, so it stays 5.
        CatchLogic.setData(p, CatchLogic.data(p).withUpgrade("haggler", 5));
        run("/give quaverix:scalite_block 64", "click 380 126");
        assertEquals(5, CatchLogic.data(p).upgrade("haggler"), "maxed");
        run("/quaverix catch koi 1");
        int slot = 0;
        // The new koi goes to the first free slot, so the loop searches for the first FishItem.
        while (!(p.getInventory().getItem(slot).getItem() instanceof FishItem)) {
            slot++;
        }
        int value = SellLogic.unitValue(p.getInventory().getItem(slot), 5);
        // quickMoveStack takes menu indices: hotbar slot n is menu slot 36 + n, while slots 9 to
        // 35 keep their own index.
        p.containerMenu.quickMoveStack(p, slot < 9 ? 36 + slot : slot);
        assertEquals(value, ((ShopMenu) p.containerMenu).crateValue(), "the crate counts haggler 5");
        // Standing 30 blocks from the shop block closes the screen on the next tick, and the koi
        // left in the crate returns to its slot.
        assertTrue(run("/tp 30 63 0", "tick").contains("[screen] closed"), "out of reach");
        assertTrue(p.getInventory().getItem(slot).getItem() instanceof FishItem, "crate handed back");
    }

    @Test
    void quickMoveStackBothWays() {
        ServerPlayer p = Console.start();
        // Builds the menu on the inventory directly, without using a shop block.
        ShopMenu menu = new ShopMenu(1, p.getInventory());
        p.getInventory().setItem(9, new ItemStack(Items.SALMON, 3));
        // Menu slot 36 is hotbar slot 0, the rod, which cannot be sold, so nothing moves and the
        // result is empty.
        assertTrue(menu.quickMoveStack(p, 36).isEmpty(), "a rod does not sell");
        menu.quickMoveStack(p, 9);
        // 3 salmon moved from inventory slot 9 give a crate value of 6, so 2 each.
        assertEquals(6, menu.crateValue());
        // Menu slot 0 is the crate; its stack returns to slot 8, the last hotbar slot.
        menu.quickMoveStack(p, 0);
        assertEquals(0, menu.crateValue());
        assertEquals(3, p.getInventory().getItem(8).getCount(), "back to the inventory, last slot first");
    }

    @Test
    void merchantCharmSummonsAMerchantAndBeacon() {
        ServerPlayer p = Console.start();
        // Holds the charm in slot 1, turns to yaw 90 and uses it, which spends one of the 2
        // charms.
        run("/give quaverix:tackle_merchant_charm 2", "slot 1", "look 90 0", "use");
        assertEquals(1, p.getInventory().getItem(1).getCount());
        // The merchant is found by its x of -1.5, and orange glass marks the spot above the
        // origin.
        String merchant = Console.id("quaverix:tackle_merchant at -1.5");
        assertTrue(run("block 0 64 0").contains("orange_stained_glass"));
        // Unlike the shop block, a merchant's menu stays open after moving 30 blocks away.
        assertTrue(run("interact " + merchant, "/tp 30 63 0", "tick").contains("[screen] Tackle Shop"));
        assertNotNull(p.containerMenu, "a merchant's shop stays open");
    }

    @Test
    void starterDockRodAndDangerRings() {
        ServerPlayer p = Console.start();
        // A new start builds a south-facing shop block at 0 63 -1, cyan glass at 0 64 1 and one
        // merchant, and puts the bamboo rod in slot 0.
        assertTrue(run("block 0 63 -1").contains("quaverix:tackle_shop facing=south"));
        assertTrue(run("block 0 64 1").contains("cyan_stained_glass"));
        assertTrue(run("entities").contains("quaverix:tackle_merchant"));
        assertTrue(p.getInventory().getItem(0).is(ModItems.BAMBOO_ROD));
        ServerPlayer other = p.level().getServer().newPlayer();
        // A joining player who already carries a fishing rod gets no starter rod.
        other.getInventory().add(new ItemStack(Items.FISHING_ROD));
        p.level().getServer().join(other);
        assertTrue(other.getInventory().getItem(1).isEmpty(), "brand new with a rod: none given");
        // Rejoining far away must give no second rod and build no second dock; the count is the
        // number of splits on the merchant id.
        run("/tp 40 63 0", "rejoin");
        assertTrue(Console.player().getInventory().getItem(1).isEmpty(), "no second rod");
        assertEquals(1, run("entities").split("tackle_merchant").length - 1, "no second dock");
        // At x 800 with stone underfoot the ring message is Choppy Waters, and back at the origin
        // it is Calm Waters, each after 40 ticks.
        assertTrue(run("/tp 800 63 0", "/setblock 800 62 0 stone", "tick 40").contains("Entering Choppy Waters"));
        assertTrue(run("/tp 0.5 63 0.5", "tick 40").contains("Entering Calm Waters"));
        // Mobs scale with the ring: a zombie at x 3100 has 44 health, one near the origin the
        // usual 20.
        assertTrue(run("/summon minecraft:zombie 3100 63 0").contains("health 44.0/44.0"));
        assertTrue(run("/summon minecraft:zombie 5 63 5").contains("health 20.0/20.0"));
    }

    @Test
    void dangerRingsAroundTheRespawnPoint() {
        ServerLevel level = (ServerLevel) Console.start().level();
        // Each pair is a z distance and its expected ring: ring 1 starts at 700, ring 2 at 1600,
        // and 3000 gives ring 3.
        int[][] rings = {{699, 0}, {700, 1}, {1599, 1}, {1600, 2}, {3000, 3}};
        for (int[] r : rings) {
            assertEquals(r[1], Islands.difficulty(level, new BlockPos(0, 64, r[0])), "at " + r[0]);
        }
        // Outside the overworld the ring is 0, even at x 5000.
        assertEquals(0, Islands.difficulty(level.getServer().getLevel(Level.NETHER), new BlockPos(5000, 64, 0)));
    }

    @Test
    void boatLockUntil120Earned() {
        ServerPlayer p = Console.start();
        run("/give minecraft:oak_boat", "/summon minecraft:oak_boat 0.5 62 3.5", "slot 1");
        // Using a boat item while locked shows the progress toward 120 earned Scalite.
        assertTrue(run("use").contains("0/120 Scalite"));
        String boat = Console.id("minecraft:oak_boat");
        // Boarding fails in survival but succeeds in creative.
        assertTrue(run("interact " + boat).contains("FAIL"));
        assertTrue(run("/gamemode creative", "interact " + boat).contains("SUCCESS"));
        run("/gamemode survival");
        CatchLogic.setData(p, CatchLogic.data(p).withEarned(100));
        // An earning from 100 to 119 leaves the total one short of 120, so boats stay locked.
        Islands.onEarned(p, 100, 119);
        assertFalse(Islands.boatUnlocked(p));
        run("/quaverix catch koi 4", "use-on 0 63 -1");
        // Selling the size-4 koi takes the total past 120, so the sale output carries
        // quaverix:set_sail and the unlock notice.
        String sale = run("click 160 85");
        assertTrue(sale.contains("quaverix:set_sail") && sale.contains("Boats unlocked"));
        assertTrue(Islands.boatUnlocked(p));
        // Once the screen is closed, the boat item in slot 1 can be used.
        assertTrue(run("close", "slot 1", "use").contains("oak_boat: SUCCESS"));
    }
}
