package com.quaverix.fish;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;

/**
 * One species of fish. Immutable; the roster is defined in code
 * (see {@link FishSpeciesData}).
 */
public record FishSpecies(
        String id,
        Rarity rarity,
        float minKg,
        float maxKg,
        Time time,
        Weather weather,
        EnumSet<Habitat> habitats
) {
    public enum Time { ANY, DAY, NIGHT }

    public enum Weather { ANY, RAIN, THUNDER }

    private static final Map<String, FishSpecies> BY_ID = new HashMap<>();
    private static final Map<String, Item> ITEMS = new HashMap<>();

    /** Lookup by id; null for unknown. */
    public static FishSpecies byId(String id) {
        // Filled lazily from FishSpeciesData.ALL on the first lookup. With a duplicate id, the
        // later species wins.
        if (BY_ID.isEmpty()) {
            for (FishSpecies s : FishSpeciesData.ALL) {
                BY_ID.put(s.id, s);
            }
        }
        return BY_ID.get(id);
    }

    /** Binds the registered item to this species. */
    public static void bindItem(FishSpecies species, Item item) {
        // Keyed by id, so item() returns null until this has run for the species.
        ITEMS.put(species.id, item);
    }

    /** The item registered for this species. */
    public Item item() {
        return ITEMS.get(id);
    }

    /** Translation key for this species' logbook description. */
    public String descriptionKey() {
        // Example: id "carp" gives "fish.quaverix.carp.desc".
        return "fish.quaverix." + id + ".desc";
    }
}
