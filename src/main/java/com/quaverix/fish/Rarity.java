/*
 * Defines six rarity tiers. Each tier fixes a display colour as 0xRRGGBB, a base draw weight, a
 * luck scale, a sell value and an xp amount, all held as public final fields.
 */
package com.quaverix.fish;

import java.util.Locale;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public enum Rarity {
    COMMON(0xFFFFFF, 60f, -0.06f, 2, 1),
    UNCOMMON(0x55FF55, 25f, 0.06f, 5, 2),
    RARE(0x55AAFF, 10f, 0.18f, 15, 4),
    EPIC(0xC77DFF, 4f, 0.32f, 40, 8),
    LEGENDARY(0xFFAA00, 1.2f, 0.5f, 120, 16),
    MYTHIC(0xFF5577, 0.25f, 0.7f, 400, 32);

    public final int color;
    public final float weight;
    public final float luckScale;
    public final int sellValue;
    public final int xp;

    Rarity(int color, float weight, float luckScale, int sellValue, int xp) {
        this.color = color;
        this.weight = weight;
        this.luckScale = luckScale;
        this.sellValue = sellValue;
        this.xp = xp;
    }

    /**
     * Scales the base weight linearly with luck and floors it at 0.01: at luck 2, COMMON gives
     * 60*(1-0.12)=52.8 and MYTHIC gives 0.25*(1+1.4)=0.6, while COMMON at luck 20 would be -12 and
     * so becomes 0.01.
     */
    public float weightFor(float luck) {
        return Math.max(0.01f, weight * (1f + luckScale * luck));
    }

    public MutableComponent displayName() {
        return Component.translatable("rarity.quaverix." + name().toLowerCase(Locale.ROOT))
                .withColor(color);
    }
}
