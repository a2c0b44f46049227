/*
 * Drives fishing through console lines and reads the results from the player's AnglerData, the
 * inventory, the printed output and drawn frames. Each test first calls Console.start, which
 * begins a new world. The tests cover catches by rod, habitat, time, weather and lava, leaping
 * fish, operator commands, the journal screen, the catch popup, data kept across a rejoin, habitat
 * detection, and journal and rarity advancements.
 */
package com.quaverix.fish;

import static org.junit.jupiter.api.Assertions.*;

import com.quaverix.Console;
import com.quaverix.data.AnglerData;
import com.quaverix.item.FishItem;
import com.quaverix.registry.ModComponents;

import java.awt.image.BufferedImage;
import java.util.EnumSet;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.biome.Biomes;

import org.junit.jupiter.api.Test;

/** Jobs 2, 3, 4, 13, 14, 15 and 19, and the rules they rest on. */
class FishingJobsTest {

    static AnglerData data() {
        // Reads through Console.player, so after a rejoin it follows the new player object.
        return CatchLogic.data(Console.player());
    }

    @Test
    void rodCatchesFitTheWaterTimeAndWeather() {
        ServerPlayer p = Console.start();
        // The rod is reeled in five ticks after the cast, before any bite, so nothing enters the
        // journal.
        Console.run("look 0 30", "use", "tick 5", "use", "tick 2");
        assertTrue(data().journal().isEmpty(), "reeled in before a bite");
        // Selects the given rod in slot 1; a warm ocean in thunder makes the day, rain and thunder
        // flags checked below all true.
        assertTrue(Console.run("/give quaverix:leviathan_rod", "slot 1", "biome warm_ocean", "/weather thunder").contains("Leviathan"));
        String out = "";
        // Console.fish returns null when nothing bit, and string concatenation adds that as the
        // text null.
        for (int i = 0; i < 6; i++) {
            out += Console.fish();
        }
        assertTrue(out.contains("quaverix:root"), out);
        EnumSet<Habitat> env = EnumSet.of(Habitat.ANY, Habitat.OCEAN, Habitat.WARM);
        // Every species in the journal must be catchable under these conditions.
        data().journal().keySet().forEach(id -> assertTrue(CatchLogic.matches(FishSpecies.byId(id), env, true, true, true), id));
        // The caught fish lands in slot 2, the first slot after the two rods, and carries its size
        // component.
        assertTrue(p.getInventory().getItem(2).getItem() instanceof FishItem);
        assertNotNull(p.getInventory().getItem(2).get(ModComponents.FISH_SIZE));
    }

    @Test
    void vanillaRodLandsVanillaFishOrUpToUncommon() {
        ServerPlayer p = Console.start();
        Console.run("/give minecraft:fishing_rod", "slot 1", "look 0 30");
        int vanilla = 0;
        for (int i = 0; i < 15; i++) {
            Console.fish();
        }
        for (ItemStack s : p.getInventory()) {
            if (s.getItem() instanceof FishItem f) {
                assertTrue(f.species.rarity().ordinal() <= Rarity.UNCOMMON.ordinal(), f.species.id());
            } else if (BuiltInRegistries.ITEM.getKey(s.getItem()).getPath().matches("cod|salmon|pufferfish|tropical_fish")) {
                vanilla++;
            }
        }
        assertTrue(vanilla > 0);
    }

    @Test
    void lavaFishingNeedsALavaProofRod() {
        Console.start();
        Console.run("dim the_nether", "look 0 30");
        // Console.fish returns null after six waits with no splash; in lava, a rod that is not
        // lava-proof gets no bite.
        assertNull(Console.fish(), "no bite in lava with the bamboo rod");
        Console.run("/give quaverix:magma_rod", "slot 1");
        assertTrue(Console.fish().contains("quaverix:lava_fish"));
        // Everything in the journal here came from lava, so each species must live in NETHER only.
        data().journal().keySet().forEach(id -> assertEquals(EnumSet.of(Habitat.NETHER), FishSpecies.byId(id).habitats()));
    }

    @Test
    void leapingFishCaughtByTouchOrHitButNotFrozen() {
        Console.start();
        Console.run("/quaverix leap koi", "tick 10");
        // The koi leapt from the origin; standing in its path at z 5.5 ten ticks later catches it
        // by touch and prints leap_shot.
        assertTrue(Console.run("/tp 0.5 66 5.5", "tick 1").contains("leap_shot"));
        Console.run("/tp 0.5 63 0.5", "/quaverix leap koi", "tick 2");
        // Console.id gives the entity number of the leaping fish so it can be hit directly; this
        // hit is the second leap shot.
        Console.run("attack " + Console.id("quaverix:leaping_fish"));
        assertEquals(2, data().leapsShot());
        // A frozen leap stays where it is, and neither touching it nor hitting it raises the count
        // above 2.
        Console.run("/quaverix leap koi frozen", "tick 20");
        Console.run("/tp 0.5 64 5.5", "tick 5", "attack " + Console.id("quaverix:leaping_fish"));
        assertEquals(2, data().leapsShot());
        assertTrue(Console.run("entities").contains("leaping_fish at 0.5 64.5 5.5"), "hangs in place");
    }

    @Test
    void operatorCommands() throws Exception {
        ServerPlayer p = Console.start();
        // Size argument 4 is asserted to give TROPHY as the journal's best size.
        Console.run("/quaverix catch koi 4");
        assertEquals(SizeClass.TROPHY.ordinal(), data().journal().get("koi").bestSize());
        assertTrue(Console.run("/quaverix catch nosuchfish").contains("Unknown fish"));
        assertTrue(Console.run("suggest /quaverix catch ko").contains("[koi]"));
        Console.run("/quaverix journal complete");
        assertEquals(55, data().journal().size());
        // Adds an upgrade, earnings and a leap shot so the reset below shows which fields survive.
        CatchLogic.setData(p, data().withUpgrade("haggler", 2).withEarned(50).withLeapShot());
        Console.run("/quaverix journal reset");
        // The reset empties the journal, the first map, but keeps the upgrades, the earnings of 50
        // and the one leap shot.
        assertEquals(new AnglerData(java.util.Map.of(), java.util.Map.of("haggler", 2), 50, 1), data());
        // Running as permission level 1 must make this command throw.
        assertThrows(Exception.class, () -> p.level().getServer().getCommands().execute("quaverix journal complete", new CommandSourceStack(p, 1)));
    }

    @Test
    void journalScreenShowsCaughtAndSilhouettes() {
        Console.start();
        Console.run("/quaverix catch bluegill", "/give quaverix:fishing_journal", "slot 2");
        // Using the journal item opens the screen, and the console prints its title.
        assertTrue(Console.run("use").contains("[screen] Fishing Journal"));
        BufferedImage img = Minecraft.getInstance().draw();
        // The two cells compared sit 22 pixels apart on the same row.
        assertTrue(img.getRGB(92, 57) != img.getRGB(114, 57), "bluegill drawn as an item, sardine as a silhouette");
        Console.run("click 114 57");
        assertTrue(Minecraft.getInstance().draw().getRGB(114, 57) != img.getRGB(114, 57), "selected");
    }

    @Test
    void catchPopupShowsThenGoes() {
        Console.start();
        Console.run("tick 120");
        BufferedImage before = Minecraft.getInstance().draw();
        Console.run("/quaverix catch koi", "tick 10");
        // Ten ticks after the catch, the popup covers pixel 240,20, so it differs from the
        // baseline frame.
        assertTrue(Minecraft.getInstance().draw().getRGB(240, 20) != before.getRGB(240, 20));
        Console.run("tick 110");
        // 120 ticks after the catch the popup has gone, and the pixel matches the baseline again.
        assertEquals(before.getRGB(240, 20), Minecraft.getInstance().draw().getRGB(240, 20));
    }

    @Test
    void anglerDataSurvivesRejoinAndReachesTheClient() {
        ServerPlayer p = Console.start();
        Console.run("/quaverix catch koi 2");
        CatchLogic.setData(p, data().withUpgrade("big_game", 3).withEarned(77).withLeapShot());
        AnglerData before = data();
        // rejoin replaces the player object and data() reads the new one, so equality shows the
        // data was saved and loaded back.
        Console.run("rejoin");
        assertFalse(p == Console.player());
        assertEquals(before, data());
        // The client player must hold the same data, which shows it was sent to the client.
        assertEquals(before, CatchLogic.data(Minecraft.getInstance().player));
    }

    @Test
    void habitatsAtByBiomeDimensionAndDepth() {
        ServerPlayer p = Console.start();
        ServerLevel level = (ServerLevel) p.level();
        BlockPos surface = new BlockPos(5, 62, 5);
        // Each case pairs a biome with the habitat set in the order it prints.
        String[][] cases = {{"deep_ocean", "[OCEAN, DEEP, ANY]"}, {"warm_ocean", "[OCEAN, WARM, ANY]"},
                {"frozen_river", "[COLD, RIVER, ANY]"}, {"swamp", "[RIVER, SWAMP, ANY]"}, {"jungle", "[RIVER, JUNGLE, ANY]"},
                {"desert", "[WARM, RIVER, ANY]"}};
        for (String[] c : cases) {
            level.setBiome(Biomes.ALL.get(Identifier.withDefaultNamespace(c[0])));
            assertEquals(c[1], CatchLogic.habitatsAt(level, surface).toString(), c[0]);
        }
        // At y 45, below the surface height of 62 used above, the set must include CAVE.
        assertTrue(CatchLogic.habitatsAt(level, new BlockPos(5, 45, 5)).contains(Habitat.CAVE));
        // Nether and End each give only their own habitat, whatever the position.
        assertEquals("[NETHER]", CatchLogic.habitatsAt(level.getServer().getLevel(net.minecraft.world.level.Level.NETHER), surface).toString());
        assertEquals("[END]", CatchLogic.habitatsAt(level.getServer().getLevel(net.minecraft.world.level.Level.END), surface).toString());
    }

    @Test
    void recordCatchJournalThresholdsAndAdvancements() {
        Console.start();
        for (int i = 0; i < 14; i++) {
            String out = Console.run("/quaverix catch " + FishSpeciesData.ALL.get(i).id() + " 0");
            // 55 / 4 is 13.75, so the 14th distinct species is the first to reach a quarter and
            // award journal_25.
            assertEquals(i == 13, out.contains("journal_25"), "a quarter of 55 is the 14th species");
            // Size 0 catches never award the trophy advancement.
            assertFalse(out.contains("trophy"));
        }
        // A single size-4 catch of the_big_one prints the epic, legendary and mythic catch
        // advancements and then trophy, in that order.
        assertTrue(Console.run("/quaverix catch the_big_one 4").matches("(?s).*catch_epic.*catch_legendary.*catch_mythic.*trophy.*"));
        // Fourteen species come from the loop, plus the_big_one.
        assertEquals(15, data().journal().size());
    }
}
