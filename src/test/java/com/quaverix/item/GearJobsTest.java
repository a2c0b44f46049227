/*
 * Exercises the guns, the minnow launcher, dynamite, wet-fish skin gambling, foods and tooltips
 * through console lines. Results are read from printed output, the entities listing and inventory
 * slots. health pulls one entity's current health out of the listing by the number Console.id
 * supplies. Zombies start at 20 health, so damage is read as 20 minus what is left.
 */
package com.quaverix.item;

import static com.quaverix.Console.run;
import static org.junit.jupiter.api.Assertions.*;

import com.quaverix.Console;
import com.quaverix.fish.CatchLogic;
import com.quaverix.fish.FishSpecies;
import com.quaverix.registry.ModItems;
import com.quaverix.skin.SkinData;
import com.quaverix.skin.SkinLogic;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.consume_effects.TeleportRandomlyConsumeEffect;

import org.junit.jupiter.api.Test;

/** Jobs 5, 6, 7, 8, 16, 17 and 18, and the rules they rest on. */
class GearJobsTest {

    /**
     * Matches a line of the form #<id> <type> at <coords> health <current>/<max> and returns the
     * current value; if no line matches, replaceAll returns the whole listing unchanged.
     */
    static String health(String id) {
        return run("entities").replaceAll("(?s).*#" + id + " \\S+ at [-\\d. ]+ health ([\\d.]+)/.*", "$1");
    }

    @Test
    void gunsFireAlongTheEyeRayWithAmmoCooldownAndWalls() {
        ServerPlayer p = Console.start();
        // With no rounds in the inventory, the gun only reports the ammo it needs.
        assertTrue(run("/give quaverix:flounder_flintlock", "look 180 0", "slot 1", "use").contains("needs Scalite Rounds"));
        run("/give quaverix:scalite_rounds 2", "/summon minecraft:zombie 0.5 63 -6.5", "tick 10", "use");
        String a = Console.id("minecraft:zombie");
        // One flintlock shot deals 7, taking the zombie from 20 to 13.
        assertEquals("13.0", health(a));
        // One of the two rounds, held in slot 2 after the gun in slot 1, was used.
        assertEquals(1, p.getInventory().getItem(2).getCount());
        // Each shot costs the gun one point of durability.
        assertEquals(1, p.getInventory().getItem(1).getDamageValue());
        // Firing again at once hits the cooldown, so the use returns PASS.
        assertTrue(run("use").contains("flounder_flintlock: PASS"), "cooldown");
        // A stone block is placed between the player and the zombie, and twelve ticks pass before
        // the next shot is fired.
        run("/setblock 0 64 -3 stone", "tick 12", "use");
        assertEquals("13.0", health(a), "the wall stops the shot");
        CatchLogic.setData(p, CatchLogic.data(p).withUpgrade("steady_aim", 3));
        run("/setblock 0 64 -3 air", "/give quaverix:scalite_rounds", "tick 12", "use");
        // 7 x 1.3 = 9.1, and 13 - 9.1 leaves 3.9.
        assertEquals("3.9", health(a), "steady aim 3: +30% damage");
        run("/summon minecraft:zombie -8.5 63 0.5", "/give quaverix:harpoon_gun", "/give quaverix:harpoon_bolt", "slot 2", "look 90 0", "use", "tick 5");
        // The pattern picks the zombie whose x starts between -5 and -9, the harpoon target,
        // rather than the one at 0.5.
        String b = Console.id("minecraft:zombie at -[5-9]");
        // 12 x 1.3 = 15.6, and 20 - 15.6 leaves 4.4.
        assertEquals("4.4", health(b), "12, +30%");
        // The zombie started at x -8.5, so an x above -6 means it was pulled toward the player.
        assertTrue(Double.parseDouble(run("entities").replaceAll("(?s).*#" + b + " \\S+ at ([-\\d.]+).*", "$1")) > -6, "pulled in");
        run("/give quaverix:sea_scatter", "/give quaverix:buckshot_shells", "slot 3", "tick 30", "use", "tick 1");
        assertFalse(run("entities").contains("#" + b + " "), "pellets add up to more than 4.4");
    }

    @Test
    void minnowLauncherThrowsFishByRarity() {
        ServerPlayer p = Console.start();
        assertTrue(run("/give quaverix:minnow_launcher", "slot 1", "use").contains("needs Cod"));
        run("/give minecraft:cod", "/summon minecraft:zombie 0.5 63 -5.5", "look 180 0", "tick 10", "use", "tick 5");
        String a = Console.id("minecraft:zombie");
        // A thrown cod deals 7, taking the zombie from 20 to 13.
        assertEquals("13.0", health(a));
        // The cod was used up, leaving slot 2 empty.
        assertTrue(p.getInventory().getItem(2).isEmpty());
        run("/give quaverix:anglerfish", "tick 10", "use", "tick 5");
        // With rare counted as 2, 7 + 2 x 2 = 11, so health drops from 13 to 2.
        assertEquals("2.0", health(a), "7 + 2 x rare");
        run("/give minecraft:pufferfish", "/summon minecraft:zombie -5.5 63 0.5", "look 90 0", "tick 10", "use", "tick 5");
        // The new zombie drops from 20 to 13, so the pufferfish deals the base 7 and also poisons
        // it.
        assertTrue(run("entities").contains("health 13.0/20.0 effects [poison"));
    }

    @Test
    void dynamiteHaulsFishOnlyInWater() {
        ServerPlayer p = Console.start();
        run("/give quaverix:fishing_dynamite 2", "slot 1", "look 180 -10");
        // Forty ticks give the thrown dynamite time to explode.
        String out = run("use", "tick 40");
        assertTrue(out.contains("entity.generic.explode") && out.contains("quaverix:dynamite"));
        int haul = CatchLogic.data(p).journal().values().stream().mapToInt(e -> e.count()).sum();
        // Every hauled fish is recorded in the journal, so the summed counts are the haul, which
        // must be between 2 and 5 and match the printed message.
        assertTrue(haul >= 2 && haul <= 5 && out.contains("brought up " + haul + " fish"), out);
        out = run("look 0 80", "use", "tick 40");
        // Thrown 80 degrees downward, the dynamite still explodes but brings up no fish.
        assertTrue(out.contains("entity.generic.explode") && !out.contains("brought up"));
        // Both sticks have been thrown, so slot 1 is empty.
        assertTrue(p.getInventory().getItem(1).isEmpty());
    }

    @Test
    void wetFishGamblesForASkin() {
        ServerPlayer p = Console.start();
        // A wet fish used with no gear in the other hand is refused, and all 12 are kept.
        assertTrue(run("/give quaverix:wet_koi 12", "slot 1", "use").contains("Hold a rod, gun or Swordfish Blade"));
        assertEquals(12, p.getInventory().getItem(1).getCount());
        // swap moves the wet fish into the offhand, inventory slot 36, and slot 0 selects the rod
        // for the main hand.
        String out = run("swap", "slot 0", "use off", "use off");
        // Of two uses in a row, only one fish is spent.
        assertEquals(11, p.getInventory().getItem(36).getCount(), "on cooldown");
        for (int i = 0; i < 10; i++) {
            out += run("tick 10", "use off");
        }
        // The output of the twelve tries must include both a lost fish and a skin won for the rod.
        assertTrue(out.contains("flopped away") && out.contains("skin for your Bamboo Rod") && out.contains("quaverix:skin"));
        // Twelve uses were tried and one was blocked by the cooldown, so eleven fish were spent
        // and one is left.
        assertEquals(1, p.getInventory().getItem(36).getCount());
        assertTrue(run("tooltip 0").contains("Skin: "));
        // The skin is stored as the rod's custom model data strings.
        assertFalse(p.getInventory().getItem(0).get(DataComponents.CUSTOM_MODEL_DATA).strings().isEmpty());
    }

    @Test
    void rarerWetFishWinRarerSkins() {
        ServerPlayer p = Console.start();
        int[] high = new int[2];
        // 800 gambles alternate bluegill and starfin, 400 of each, each on a new rod so earlier
        // skins do not carry over.
        for (int i = 0; i < 800; i++) {
            ItemStack gear = new ItemStack(ModItems.BAMBOO_ROD);
            SkinLogic.gamble(p, new ItemStack(ModItems.WET_FISH.get(FishSpecies.byId(i % 2 == 0 ? "bluegill" : "starfin"))), gear);
            var skin = gear.get(DataComponents.CUSTOM_MODEL_DATA);
            // A skin counts as high at rarity 3 or more; its id is the first custom model data
            // string.
            if (skin != null && SkinData.ALL.stream().anyMatch(s -> s.id().equals(skin.strings().get(0)) && s.rarity() >= 3)) {
                high[i % 2]++;
            }
        }
        assertTrue(high[1] > 2 * high[0], high[0] + " vs " + high[1]);
    }

    @Test
    void dishesAndRawFishAsFood() {
        ServerPlayer p = Console.start();
        run("tick 3000", "/give quaverix:seafood_chowder", "/give quaverix:kelp_maki", "/give quaverix:fish_sticks");
        // Food must stand at 10 of 20, so the dishes can be eaten.
        assertEquals(10, p.getFoodData().getFoodLevel());
        assertTrue(run("slot 1", "use", "tick 32").contains("generic.eat"));
        // The chowder leaves a bowl in the slot, and regeneration shows in the listing.
        assertTrue(p.getInventory().getItem(1).is(Items.BOWL) && run("entities").contains("regeneration"));
        run("tick 3300");
        // At 20 ticks per second, 16 ticks is 0.8 s: long enough for kelp maki, too short for fish
        // sticks.
        assertTrue(run("slot 2", "use", "tick 16").contains("generic.eat"), "kelp maki: 0.8 s");
        assertFalse(run("slot 3", "use", "tick 16").contains("generic.eat"), "fish sticks: 1.6 s");
        Item sashimi = ModItems.FOODS.stream().filter(i -> i.getDescriptionId().endsWith("void_sashimi")).findFirst().get();
        // Void sashimi can be eaten even when the eater is not hungry, and eating it teleports
        // them at random.
        assertTrue(sashimi.properties.food.canAlwaysEat() && sashimi.properties.consumable.onConsume().contains(new TeleportRandomlyConsumeEffect()));
        assertEquals(net.minecraft.world.item.Rarity.UNCOMMON, sashimi.properties.rarity);
        assertTrue(ModItems.FISH.get(FishSpecies.byId("koi")).properties.food.nutrition() > ModItems.FISH.get(FishSpecies.byId("bluegill")).properties.food.nutrition());
    }

    @Test
    void tooltipsAndCreativeTabs() {
        Console.start();
        run("/quaverix catch golden_sturgeon 1", "/give quaverix:wet_koi", "/give quaverix:sea_scatter", "/give quaverix:chum_bait");
        String t = run("tooltip 1", "tooltip 2", "tooltip 3", "tooltip 4");
        for (String line : new String[]{"(#FFAA00) (shines)", "Legendary", "Size: Average", "Found in: River",
                "Wet Koi (#55AAFF) (shines)", "Bites by day", "Damage: 3.5 x 8", "Ammo: Buckshot Shells", "Fish find it hard to resist"}) {
            assertTrue(t.contains(line), line);
        }
        // Either price is accepted, because whether the caught sturgeon came up wet is not fixed.
        assertTrue(t.matches("(?s).*Sells for (120|180) Scalite.*"), "180 if it came up wet");
        // The fish tab holds 110 items, which is 55 fish plus 55 wet fish.
        assertTrue(run("tab quaverix:fish").contains("(110)"));
        assertTrue(run("tab quaverix:gear").contains("(53)"));
    }
}
