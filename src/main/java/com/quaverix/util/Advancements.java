package com.quaverix.util;

import com.quaverix.QuaveRix;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.server.level.ServerPlayer;

/** Grants the mod's advancements from code; their only criterion is this call. */
public final class Advancements {
    private Advancements() {}

    /** Grants every criterion of {@code quaverix:<name>}, where that advancement exists. */
    public static void award(ServerPlayer player, String name) {
        AdvancementHolder holder = player.level().getServer().getAdvancements().get(QuaveRix.id(name));
        if (holder == null) return;
        AdvancementProgress progress = player.getAdvancements().getOrStartProgress(holder);
        for (String criterion : progress.getRemainingCriteria()) {
            player.getAdvancements().award(holder, criterion);
        }
    }
}
