package com.quaverix.shop;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

/**
 * The permanent upgrades sold by the Tackle Shop, bought with Scalite.
 */
public enum Upgrade {
    /**
     * Ordinals are part of the shop button ids, so new entries belong at the end.
     */
    REEL_SPEED("reel_speed", 5, 15, Items.CLOCK),
    LUCKY_LINE("lucky_line", 5, 25, Items.RABBIT_FOOT),
    BIG_GAME("big_game", 5, 20, Items.TROPICAL_FISH_BUCKET),
    HAGGLER("haggler", 5, 30, Items.EMERALD),
    DOUBLE_HOOK("double_hook", 3, 60, Items.TRIPWIRE_HOOK),
    LEAP_SPOTTER("leap_spotter", 3, 25, Items.SPYGLASS),
    STEADY_AIM("steady_aim", 3, 40, Items.TARGET);

    /**
     * Key for the upgrade level in angler data and the base of the translation keys.
     */
    public final String id;
    public final int maxLevel;
    /** Price of the first level; each further level doubles. */
    public final int baseCost;
    public final Item icon;

    Upgrade(String id, int maxLevel, int baseCost, Item icon) {
        this.id = id;
        this.maxLevel = maxLevel;
        this.baseCost = baseCost;
        this.icon = icon;
    }

    /** Scalite to buy level {@code currentLevel + 1}. */
    public int cost(int currentLevel) {
        // The price doubles per level: Haggler costs 30 for level 1 and 30 × 16 = 480 for level 5.
        return baseCost * (1 << currentLevel);
    }

    public Component displayName() {
        return Component.translatable("upgrade.quaverix." + id);
    }

    public Component description() {
        return Component.translatable("upgrade.quaverix." + id + ".desc");
    }
}
