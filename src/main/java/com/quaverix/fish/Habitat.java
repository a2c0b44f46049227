/*
 * Lists the habitat tags a species can carry and gives each one a translated name, keyed by its
 * lowercase constant name.
 */
package com.quaverix.fish;

import java.util.Locale;

import net.minecraft.network.chat.Component;

public enum Habitat {
    OCEAN, WARM, COLD, DEEP, RIVER, SWAMP, JUNGLE, CAVE, NETHER, END, ANY;

    public Component displayName() {
        return Component.translatable("habitat.quaverix." + name().toLowerCase(Locale.ROOT));
    }
}
