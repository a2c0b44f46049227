/*
 * Checks the catch rules without a world: whether a species fits a habitat set, time and weather,
 * which species pick draws under a habitat set and a rarity cap, and how rollSize turns a random
 * fraction into a size class and a weight. fixed makes every draw answer the same fraction, so
 * each result is deterministic.
 */
package com.quaverix.fish;

import static org.junit.jupiter.api.Assertions.*;

import java.util.EnumSet;

import net.minecraft.util.RandomSource;

import org.junit.jupiter.api.Test;

class CatchLogicTest {

    /** A random source that always answers the same fraction. */
    static RandomSource fixed(float f) {
        return new RandomSource() {
            public float nextFloat() { return f; }
            // The fraction times the bound is floored, so 0.5 with bound 10 gives 5, and any
            // fraction below 1 stays under the bound.
            public int nextInt(int bound) { return (int) (f * bound); }
            public double nextDouble() { return f; }
        };
    }

    @Test
    void matchesChecksHabitatTimeAndWeather() {
        // The three flags after the habitats are day, rain and thunder, as the failure messages
        // show.
        EnumSet<Habitat> river = EnumSet.of(Habitat.ANY, Habitat.RIVER);
        assertTrue(CatchLogic.matches(FishSpecies.byId("koi"), river, true, false, false));
        assertFalse(CatchLogic.matches(FishSpecies.byId("koi"), river, false, false, false), "koi bites by day only");
        assertFalse(CatchLogic.matches(FishSpecies.byId("channel_catfish"), river, true, false, false), "night fish by day");
        assertFalse(CatchLogic.matches(FishSpecies.byId("sardine"), river, true, false, false), "ocean fish in a river");
        assertFalse(CatchLogic.matches(FishSpecies.byId("electric_eel"), river, true, false, false), "rain fish in clear weather");
        assertTrue(CatchLogic.matches(FishSpecies.byId("electric_eel"), river, true, true, false));
        assertFalse(CatchLogic.matches(FishSpecies.byId("thunder_catfish"), river, true, true, false), "rain is not thunder");
        assertTrue(CatchLogic.matches(FishSpecies.byId("thunder_catfish"), river, true, true, true));
    }

    @Test
    void pickHonoursHabitatAndRarityCap() {
        EnumSet<Habitat> nether = EnumSet.of(Habitat.NETHER);
        // Sweeps fractions 0, 0.05 and so on up to about 0.95, so draws are tried across the whole
        // range.
        for (float f = 0; f < 1; f += 0.05f) {
            // In the nether at a COMMON cap, cinder_minnow must come back for every fraction.
            assertEquals("cinder_minnow", CatchLogic.pick(fixed(f), nether, true, false, false, Rarity.COMMON, 0).id());
            FishSpecies s = CatchLogic.pick(fixed(f), EnumSet.of(Habitat.ANY, Habitat.OCEAN, Habitat.WARM), true, false, false, Rarity.RARE, 5);
            assertTrue(s.rarity().ordinal() <= Rarity.RARE.ordinal(), s.id());
            assertTrue(s.habitats().stream().anyMatch(h -> h == Habitat.OCEAN || h == Habitat.WARM || h == Habitat.ANY), s.id());
        }
        // pick returns null when no species qualifies: with no habitats at all, or with END under
        // a COMMON cap.
        assertNull(CatchLogic.pick(fixed(0.5f), EnumSet.noneOf(Habitat.class), true, false, false, Rarity.MYTHIC, 0));
        assertNull(CatchLogic.pick(fixed(0.5f), EnumSet.of(Habitat.END), true, false, false, Rarity.COMMON, 0), "no common end fish");
    }

    @Test
    void rollSizeStaysInTheSpeciesRange() {
        FishSpecies koi = FishSpecies.byId("koi");
        // Fraction 0 lands at the bottom of the range: SMALL, and exactly minKg converted to
        // grams.
        CatchLogic.Catch small = CatchLogic.rollSize(fixed(0f), koi, 0);
        assertEquals(SizeClass.SMALL, small.size());
        assertEquals(Math.round(koi.minKg() * 1000), small.grams());
        // Fraction 0.999 lands at the top: TROPHY, with grams above 99% of maxKg in grams but not
        // above it.
        CatchLogic.Catch top = CatchLogic.rollSize(fixed(0.999f), koi, 0);
        assertEquals(SizeClass.TROPHY, top.size());
        assertTrue(top.grams() <= koi.maxKg() * 1000 && top.grams() > koi.maxKg() * 990, String.valueOf(top.grams()));
        CatchLogic.Catch mid = CatchLogic.rollSize(fixed(0.5f), koi, 0);
        assertEquals(SizeClass.AVERAGE, mid.size(), "0.5^1.35 = 0.39 is average");
    }
}
