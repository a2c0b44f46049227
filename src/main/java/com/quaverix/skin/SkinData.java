package com.quaverix.skin;

import java.util.List;

/**
 * 9 cosmetic skins across 5 rarity tiers (0 … 4). Skins are purely
 * cosmetic: they change only the item model layer via CustomModelData, so the model must
 * contain matching "custom_model_data.strings" overrides (or the skin is invisible).
 */
public final class SkinData {
    private SkinData() {}

    public record Skin(String id, int rarity) {}

    /**
     * Every tier 0 to 4 needs at least one skin, or a gamble landing on an empty tier throws;
     * rarity also indexes SkinLogic.COLORS.
     */
    public static final List<Skin> ALL = List.of(
            new Skin("mossy", 0), new Skin("rusty", 0),
            new Skin("coral", 1), new Skin("frostbite", 1),
            new Skin("deep_sea", 2), new Skin("magma", 2),
            new Skin("golden", 3), new Skin("void", 3),
            new Skin("prismatic", 4));
}
