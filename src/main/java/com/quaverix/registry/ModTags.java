/*
 * Holds item tag keys for fish and launchable fish, each created in the item registry under this
 * mod's namespace via QuaveRix.id.
 */
package com.quaverix.registry;

import com.quaverix.QuaveRix;

import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public final class ModTags {

    private ModTags() {}

    public static final TagKey<Item> FISH = TagKey.create(Registries.ITEM, QuaveRix.id("fish"));
    public static final TagKey<Item> LAUNCHABLE_FISH = TagKey.create(Registries.ITEM, QuaveRix.id("launchable_fish"));
}
