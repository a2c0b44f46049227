/*
 * Holds the fixed catalogue of fish species as one static list, built once when the class
 * initializes and read by other code through the ALL constant. Each entry pairs an id string with
 * a Rarity, two float bounds, a FishSpecies.Time and a FishSpecies.Weather condition, and an
 * EnumSet of Habitat tags. In every entry the first bound is smaller than the second. Nothing here
 * filters or picks from the list. The enums beside it supply the per-rarity weights, sell values,
 * xp and colours, and the translated names that go with an entry's rarity and habitats.
 */
package com.quaverix.fish;

import java.util.EnumSet;
import java.util.List;

/**
 * Declared final with only a private constructor, so it cannot be subclassed or instantiated from
 * outside and exists purely to hold the ALL constant. Any code that needs the species catalogue
 * reads the static field directly rather than going through an instance or a lookup method. That
 * also means there is no lazy loading or rebuilding: the whole list is fixed at class
 * initialization and is the same for every caller for the lifetime of the program.
 */
public final class FishSpeciesData {

    /**
     * Private and empty, so other classes cannot create instances; the class carries no instance
     * state at all, and every use goes through the static list.
     */
    private FishSpeciesData() {}

    /**
     * Built with List.of, so the list cannot be resized and its slots cannot be replaced, and a
     * null entry would throw NullPointerException during class initialization. List.of does not
     * stop the EnumSet inside an entry from being changed. The rarity banner comments are only
     * grouping: the last block mixes rarities, so list position says nothing about rarity, and a
     * new entry can go in any block. Only starfin uses Habitat.ANY, only electric_eel requires
     * RAIN, and four entries require THUNDER.
     */
    public static final List<FishSpecies> ALL = List.of(
            // ---- COMMON ----
            new FishSpecies("bluegill",     Rarity.COMMON,    0.1f,   0.6f,   FishSpecies.Time.ANY,   FishSpecies.Weather.ANY,  EnumSet.of(Habitat.RIVER)),
            new FishSpecies("sardine",      Rarity.COMMON,    0.05f,  0.2f,   FishSpecies.Time.ANY,   FishSpecies.Weather.ANY,  EnumSet.of(Habitat.OCEAN)),
            new FishSpecies("mud_minnow",   Rarity.COMMON,    0.02f,  0.1f,   FishSpecies.Time.ANY,   FishSpecies.Weather.ANY,  EnumSet.of(Habitat.SWAMP)),
            new FishSpecies("perch",        Rarity.COMMON,    0.2f,   1.2f,   FishSpecies.Time.ANY,   FishSpecies.Weather.ANY,  EnumSet.of(Habitat.RIVER)),
            new FishSpecies("herring",      Rarity.COMMON,    0.1f,   0.5f,   FishSpecies.Time.ANY,   FishSpecies.Weather.ANY,  EnumSet.of(Habitat.COLD)),
            new FishSpecies("anchovy",      Rarity.COMMON,    0.02f,  0.08f,  FishSpecies.Time.ANY,   FishSpecies.Weather.ANY,  EnumSet.of(Habitat.OCEAN, Habitat.WARM)),
            new FishSpecies("pond_loach",   Rarity.COMMON,    0.03f,  0.15f,  FishSpecies.Time.ANY,   FishSpecies.Weather.ANY,  EnumSet.of(Habitat.SWAMP, Habitat.RIVER)),
            new FishSpecies("sunny_snapper",Rarity.COMMON,    0.5f,   2.0f,   FishSpecies.Time.ANY,   FishSpecies.Weather.ANY,  EnumSet.of(Habitat.WARM)),
            new FishSpecies("pebble_goby",  Rarity.COMMON,    0.02f,  0.1f,   FishSpecies.Time.ANY,   FishSpecies.Weather.ANY,  EnumSet.of(Habitat.RIVER, Habitat.CAVE)),
            new FishSpecies("kelp_wrasse",  Rarity.COMMON,    0.2f,   1.0f,   FishSpecies.Time.ANY,   FishSpecies.Weather.ANY,  EnumSet.of(Habitat.OCEAN)),
            // ---- UNCOMMON ----
            new FishSpecies("rainbow_trout",Rarity.UNCOMMON,  0.5f,   4.0f,   FishSpecies.Time.ANY,   FishSpecies.Weather.ANY,  EnumSet.of(Habitat.RIVER)),
            new FishSpecies("striped_bass", Rarity.UNCOMMON,  1.0f,   10.0f,  FishSpecies.Time.ANY,   FishSpecies.Weather.ANY,  EnumSet.of(Habitat.OCEAN, Habitat.RIVER)),
            new FishSpecies("channel_catfish", Rarity.UNCOMMON, 1.0f, 15.0f,  FishSpecies.Time.NIGHT, FishSpecies.Weather.ANY,  EnumSet.of(Habitat.SWAMP, Habitat.RIVER)),
            new FishSpecies("yellowfin_tuna", Rarity.UNCOMMON, 10.0f, 60.0f,  FishSpecies.Time.ANY,   FishSpecies.Weather.ANY,  EnumSet.of(Habitat.OCEAN, Habitat.WARM)),
            new FishSpecies("mackerel",     Rarity.UNCOMMON,  0.3f,  1.5f,   FishSpecies.Time.ANY,   FishSpecies.Weather.ANY,  EnumSet.of(Habitat.OCEAN, Habitat.COLD)),
            new FishSpecies("northern_pike",Rarity.UNCOMMON,  1.0f,  12.0f,  FishSpecies.Time.ANY,   FishSpecies.Weather.ANY,  EnumSet.of(Habitat.RIVER, Habitat.COLD)),
            new FishSpecies("jester_fish",  Rarity.UNCOMMON,  0.1f,  0.4f,   FishSpecies.Time.ANY,   FishSpecies.Weather.ANY,  EnumSet.of(Habitat.WARM)),
            new FishSpecies("arctic_char",  Rarity.UNCOMMON,  1.0f,  8.0f,   FishSpecies.Time.ANY,   FishSpecies.Weather.ANY,  EnumSet.of(Habitat.COLD)),
            new FishSpecies("piranha",      Rarity.UNCOMMON,  0.2f,  1.5f,   FishSpecies.Time.ANY,   FishSpecies.Weather.ANY,  EnumSet.of(Habitat.JUNGLE)),
            new FishSpecies("frost_cod",    Rarity.UNCOMMON,  1.0f,  9.0f,   FishSpecies.Time.ANY,   FishSpecies.Weather.ANY,  EnumSet.of(Habitat.COLD)),
            // ---- RARE ----
            new FishSpecies("swordfish",    Rarity.RARE,      50.0f, 300.0f, FishSpecies.Time.ANY,   FishSpecies.Weather.ANY,  EnumSet.of(Habitat.OCEAN, Habitat.WARM)),
            new FishSpecies("koi",          Rarity.RARE,      2.0f,  10.0f,  FishSpecies.Time.DAY,   FishSpecies.Weather.ANY,  EnumSet.of(Habitat.RIVER)),
            new FishSpecies("anglerfish",   Rarity.RARE,      1.0f,  20.0f,  FishSpecies.Time.NIGHT, FishSpecies.Weather.ANY,  EnumSet.of(Habitat.DEEP, Habitat.CAVE)),
            new FishSpecies("lionfish",     Rarity.RARE,      0.5f,  1.5f,   FishSpecies.Time.ANY,   FishSpecies.Weather.ANY,  EnumSet.of(Habitat.WARM)),
            new FishSpecies("electric_eel", Rarity.RARE,      5.0f,  20.0f,  FishSpecies.Time.ANY,   FishSpecies.Weather.RAIN, EnumSet.of(Habitat.RIVER, Habitat.JUNGLE)),
            new FishSpecies("blobfish",     Rarity.RARE,      1.0f,  4.0f,   FishSpecies.Time.ANY,   FishSpecies.Weather.ANY,  EnumSet.of(Habitat.DEEP)),
            new FishSpecies("barreleye",    Rarity.RARE,      0.2f,  1.0f,   FishSpecies.Time.NIGHT, FishSpecies.Weather.ANY,  EnumSet.of(Habitat.DEEP, Habitat.CAVE)),
            new FishSpecies("glimmer_trout",Rarity.RARE,      0.5f,  3.0f,   FishSpecies.Time.ANY,   FishSpecies.Weather.ANY,  EnumSet.of(Habitat.CAVE)),
            new FishSpecies("ghost_carp",   Rarity.RARE,      2.0f,  12.0f,  FishSpecies.Time.NIGHT, FishSpecies.Weather.ANY,  EnumSet.of(Habitat.SWAMP)),
            new FishSpecies("moss_grouper", Rarity.RARE,      5.0f,  40.0f,  FishSpecies.Time.ANY,   FishSpecies.Weather.ANY,  EnumSet.of(Habitat.JUNGLE, Habitat.SWAMP)),
            // ---- EPIC ----
            new FishSpecies("blue_marlin",  Rarity.EPIC,      100.0f,600.0f, FishSpecies.Time.DAY,   FishSpecies.Weather.ANY,  EnumSet.of(Habitat.OCEAN, Habitat.WARM)),
            new FishSpecies("oarfish",      Rarity.EPIC,      20.0f, 200.0f, FishSpecies.Time.ANY,   FishSpecies.Weather.THUNDER, EnumSet.of(Habitat.DEEP, Habitat.OCEAN)),
            new FishSpecies("coelacanth",   Rarity.EPIC,      20.0f, 90.0f,  FishSpecies.Time.ANY,   FishSpecies.Weather.ANY,  EnumSet.of(Habitat.DEEP, Habitat.CAVE)),
            new FishSpecies("goliath_grouper",Rarity.EPIC,    100.0f,360.0f, FishSpecies.Time.ANY,   FishSpecies.Weather.ANY,  EnumSet.of(Habitat.WARM)),
            new FishSpecies("storm_ray",    Rarity.EPIC,      30.0f, 150.0f, FishSpecies.Time.ANY,   FishSpecies.Weather.THUNDER, EnumSet.of(Habitat.OCEAN)),
            new FishSpecies("amethyst_guppy",Rarity.EPIC,     0.05f, 0.3f,   FishSpecies.Time.ANY,   FishSpecies.Weather.ANY,  EnumSet.of(Habitat.CAVE)),
            new FishSpecies("magma_carp",   Rarity.EPIC,      3.0f,  20.0f,  FishSpecies.Time.ANY,   FishSpecies.Weather.ANY,  EnumSet.of(Habitat.NETHER)),
            new FishSpecies("blaze_guppy",  Rarity.EPIC,      0.1f,  0.6f,   FishSpecies.Time.ANY,   FishSpecies.Weather.ANY,  EnumSet.of(Habitat.NETHER)),
            // ---- LEGENDARY ----
            new FishSpecies("soul_eel",     Rarity.LEGENDARY, 5.0f,  30.0f,  FishSpecies.Time.ANY,   FishSpecies.Weather.ANY,  EnumSet.of(Habitat.NETHER)),
            new FishSpecies("chorus_koi",   Rarity.LEGENDARY, 3.0f,  15.0f,  FishSpecies.Time.ANY,   FishSpecies.Weather.ANY,  EnumSet.of(Habitat.END)),
            new FishSpecies("voidfin",      Rarity.LEGENDARY, 5.0f,  25.0f,  FishSpecies.Time.ANY,   FishSpecies.Weather.ANY,  EnumSet.of(Habitat.END)),
            new FishSpecies("golden_sturgeon",Rarity.LEGENDARY,50.0f, 400.0f, FishSpecies.Time.ANY,   FishSpecies.Weather.ANY,  EnumSet.of(Habitat.RIVER)),
            new FishSpecies("aurora_salmon",Rarity.LEGENDARY, 4.0f,  20.0f,  FishSpecies.Time.NIGHT, FishSpecies.Weather.ANY,  EnumSet.of(Habitat.COLD)),
            new FishSpecies("leviathan_bass",Rarity.LEGENDARY,300.0f,1200.0f, FishSpecies.Time.ANY,   FishSpecies.Weather.THUNDER, EnumSet.of(Habitat.OCEAN, Habitat.DEEP)),
            // ---- MYTHIC ----
            new FishSpecies("obsidian_arowana",Rarity.MYTHIC, 20.0f, 80.0f,  FishSpecies.Time.ANY,   FishSpecies.Weather.ANY,  EnumSet.of(Habitat.NETHER)),
            new FishSpecies("shulker_shark",Rarity.MYTHIC,    80.0f, 500.0f, FishSpecies.Time.ANY,   FishSpecies.Weather.ANY,  EnumSet.of(Habitat.END)),
            new FishSpecies("starfin",      Rarity.MYTHIC,    1.0f,  10.0f,  FishSpecies.Time.NIGHT, FishSpecies.Weather.ANY,  EnumSet.of(Habitat.ANY)),
            new FishSpecies("the_big_one",  Rarity.MYTHIC,    500.0f,2000.0f,FishSpecies.Time.ANY,   FishSpecies.Weather.ANY,  EnumSet.of(Habitat.OCEAN, Habitat.RIVER)),
            // ---- MIXED RARITIES ----
            new FishSpecies("cinder_minnow",  Rarity.COMMON,    0.02f,  0.1f,  FishSpecies.Time.ANY, FishSpecies.Weather.ANY, EnumSet.of(Habitat.NETHER)),
            new FishSpecies("basalt_bream",   Rarity.UNCOMMON,  0.5f,  3.0f,  FishSpecies.Time.ANY, FishSpecies.Weather.ANY, EnumSet.of(Habitat.NETHER)),
            new FishSpecies("crimson_snapper", Rarity.RARE,     1.0f,  6.0f,  FishSpecies.Time.ANY, FishSpecies.Weather.ANY, EnumSet.of(Habitat.NETHER)),
            new FishSpecies("ender_sprat",    Rarity.UNCOMMON,  0.05f,  0.3f,  FishSpecies.Time.ANY, FishSpecies.Weather.ANY, EnumSet.of(Habitat.END)),
            new FishSpecies("purpur_puffer",  Rarity.RARE,      0.3f,  2.0f,  FishSpecies.Time.ANY, FishSpecies.Weather.ANY, EnumSet.of(Habitat.END)),
            new FishSpecies("glass_shrimpfish", Rarity.UNCOMMON, 0.02f,  0.1f, FishSpecies.Time.ANY, FishSpecies.Weather.ANY, EnumSet.of(Habitat.WARM, Habitat.CAVE)),
            new FishSpecies("thunder_catfish", Rarity.EPIC,    20.0f, 120.0f,  FishSpecies.Time.ANY, FishSpecies.Weather.THUNDER, EnumSet.of(Habitat.RIVER, Habitat.SWAMP)));
}
