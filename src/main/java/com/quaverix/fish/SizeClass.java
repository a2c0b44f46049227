/*
 * Sorts a catch into five size bands, each with a value multiplier and a chat colour, picked
 * either from a 0..1 fraction or from an index into the constants.
 */
package com.quaverix.fish;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public enum SizeClass {
    SMALL(0.7f, ChatFormatting.GRAY),
    AVERAGE(1.0f, ChatFormatting.WHITE),
    LARGE(1.4f, ChatFormatting.GREEN),
    HUGE(2.0f, ChatFormatting.AQUA),
    TROPHY(3.5f, ChatFormatting.GOLD);

    public final float valueMultiplier;
    public final ChatFormatting color;

    SizeClass(float valueMultiplier, ChatFormatting color) {
        this.valueMultiplier = valueMultiplier;
        this.color = color;
    }

    /**
     * Thresholds are checked in ascending order, so each band is a half-open range: 0.19 is SMALL,
     * 0.20 is AVERAGE, 0.80 is HUGE, and anything from 0.95 up, even above 1, is TROPHY.
     */
    public static SizeClass fromFraction(float fraction) {
        if (fraction < 0.20f) return SMALL;
        if (fraction < 0.55f) return AVERAGE;
        if (fraction < 0.80f) return LARGE;
        if (fraction < 0.95f) return HUGE;
        return TROPHY;
    }

    /**
     * Clamps the id into 0..4 instead of throwing, so -3 yields SMALL and 9 yields TROPHY. Ids
     * follow declaration order, so reordering the constants changes what each id means.
     */
    public static SizeClass byId(int id) {
        SizeClass[] v = values();
        return v[Math.max(0, Math.min(v.length - 1, id))];
    }

    public MutableComponent displayName() {
        return Component.translatable("size.quaverix." + name().toLowerCase())
                .withStyle(color);
    }
}
