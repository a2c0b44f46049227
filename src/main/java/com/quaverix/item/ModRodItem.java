package com.quaverix.item;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;

/**
 * One of the mod's rods: its tier caps the rarity it can land, lava-proof rods fish in lava,
 * and a cast adds the rod's own luck and lure to the hook.
 */
public class ModRodItem extends FishingRodItem {

    public final int tier;
    public final boolean lavaProof;
    private final int luck;
    private final int lure;

    public ModRodItem(Properties properties, int tier, boolean lavaProof, int luck, int lure) {
        super(properties);
        this.tier = tier;
        this.lavaProof = lavaProof;
        this.luck = luck;
        this.lure = lure;
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        if (player.fishing != null || !(level instanceof ServerLevel server)) {
            return super.use(level, player, hand); // reeling in works as for any rod
        }
        level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.FISHING_BOBBER_THROW,
                SoundSource.NEUTRAL, 0.5f, 0.4f);
        ItemStack rod = player.getItemInHand(hand);
        level.addFreshEntity(new FishingHook(player, level, luck + EnchantmentHelper.getFishingLuckBonus(server, rod, player),
                lure + (int) (EnchantmentHelper.getFishingTimeReduction(server, rod, player) * 20)));
        return InteractionResult.SUCCESS;
    }
}
