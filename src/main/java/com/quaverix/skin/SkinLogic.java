/*
 * Consumes one wet fish to try for a cosmetic skin on rod, gun or swordfish-blade gear, which
 * skinnable recognises. gamble first spends the fish, then may lose it to a rarity-dependent flop
 * chance. Otherwise it rolls a tier from weights boosted by fish rarity and picks a random skin of
 * that tier. It then calls apply to stamp the skin onto the gear and tells the player through a
 * chat message, a sound and an advancement.
 */
package com.quaverix.skin;

import com.quaverix.item.GunItem;
import com.quaverix.item.ModRodItem;
import com.quaverix.item.WetFishItem;
import com.quaverix.registry.ModItems;
import com.quaverix.registry.ModSounds;
import com.quaverix.util.Advancements;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomModelData;
import net.minecraft.world.item.component.ItemLore;

/** A wet fish is consumed for a rarity-weighted gamble on a gear skin. */
public final class SkinLogic {
    private SkinLogic() {}

    /** Base odds for tiers 0..4; higher-rarity fish multiply the long tail. */
    private static final int[] BASE_WEIGHT = {50, 28, 14, 6, 2};
    /**
     * Indexed by skin rarity, so it must keep one entry per tier in BASE_WEIGHT.
     */
    private static final ChatFormatting[] COLORS = {
            ChatFormatting.WHITE, ChatFormatting.AQUA, ChatFormatting.LIGHT_PURPLE,
            ChatFormatting.GOLD, ChatFormatting.RED};

    public static boolean skinnable(ItemStack stack) {
        return stack.getItem() instanceof ModRodItem
                || stack.getItem() instanceof GunItem
                || stack.is(ModItems.SWORDFISH_BLADE);
    }

    /**
     * The wet stack must hold a WetFishItem, or the cast below throws before anything is consumed.
     */
    public static void gamble(ServerPlayer player, ItemStack wet, ItemStack gear) {
        RandomSource random = player.getRandom();
        int fishRarity = ((WetFishItem) wet.getItem()).species.rarity().ordinal();
        Component fishName = wet.getHoverName();
        wet.consume(1, player); // the fish is spent either way

        // The fish flops away with a 35% - (rarity*4)% chance.
        if (random.nextFloat() < 0.35f - fishRarity * 0.04f) {
            player.sendSystemMessage(Component.translatable("message.quaverix.skin_lose", fishName)
                    .withStyle(ChatFormatting.GRAY));
            player.level().playSound(null, player.blockPosition(), SoundEvents.COD_FLOP,
                    SoundSource.PLAYERS, 1.0f, 0.8f);
            return;
        }

        int total = 0;
        int[] weights = new int[BASE_WEIGHT.length];
        for (int i = 0; i < weights.length; i++) {
            // Tier i is scaled by 1 + 0.35·rarity·i and truncated. For rarity 2 this gives {50,
            // 47, 33, 18, 7}, total 155, against {50, 28, 14, 6, 2}, total 100, for rarity 0.
            weights[i] = (int) (BASE_WEIGHT[i] * (1.0f + fishRarity * 0.35f * i));
            total += weights[i];
        }
        int roll = random.nextInt(total);
        int tier = 0;
        // Subtracts each tier's weight until the roll fits inside one. This stops within the array
        // because roll is below the sum of all weights.
        while (roll >= weights[tier]) {
            roll -= weights[tier++];
        }

        int picked = tier;
        List<SkinData.Skin> pool = SkinData.ALL.stream().filter(s -> s.rarity() == picked).toList();
        // Every tier 0..4 has at least one entry in SkinData.ALL, so the pool is never empty.
        SkinData.Skin skin = pool.get(random.nextInt(pool.size()));
        apply(gear, skin);

        player.sendSystemMessage(Component.translatable("message.quaverix.skin_win",
                Component.translatable("skin.quaverix." + skin.id())
                        .withStyle(COLORS[skin.rarity()], ChatFormatting.BOLD),
                gear.getHoverName()));
        player.level().playSound(null, player.blockPosition(),
                skin.rarity() >= 2 ? ModSounds.CATCH_RARE : ModSounds.CASH, SoundSource.PLAYERS, 1.0f, 1.0f);
        Advancements.award(player, "skin");
    }

    public static void apply(ItemStack gear, SkinData.Skin skin) {
        // Overwrites any earlier skin or lore. The skin id goes in the strings list, where the
        // item model's overrides match it.
        gear.set(DataComponents.CUSTOM_MODEL_DATA,
                new CustomModelData(List.of(), List.of(), List.of(skin.id()), List.of()));
        gear.set(DataComponents.LORE, new ItemLore(
                List.of(Component.translatable("tooltip.quaverix.skin",
                        Component.translatable("skin.quaverix." + skin.id()),
                        Component.translatable("skin_rarity.quaverix." + skin.rarity()))
                        .withStyle(COLORS[skin.rarity()]))));
    }
}
