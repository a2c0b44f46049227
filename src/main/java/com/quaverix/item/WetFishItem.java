/*
 * A wet variant of FishItem that always shows an enchantment glint and uses the fish to gamble a
 * skin onto the item in the other hand, through SkinLogic, on the server.
 */
package com.quaverix.item;

import com.quaverix.fish.FishSpecies;
import com.quaverix.skin.SkinLogic;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.Level;

public class WetFishItem extends FishItem {

    public WetFishItem(Item.Properties properties, FishSpecies species) {
        super(properties, species);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // gamble a skin onto the gear held in the OTHER hand
        ItemStack other = player.getItemInHand(hand == InteractionHand.MAIN_HAND ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND);
        // Gear that cannot take a skin fails the use; the message is sent only on the server so
        // the player sees it once.
        if (!SkinLogic.skinnable(other)) {
            if (!level.isClientSide()) {
                player.sendSystemMessage(Component.translatable("message.quaverix.skin_need_gear").withStyle(ChatFormatting.GRAY));
            }
            return InteractionResult.FAIL;
        }
        if (player instanceof ServerPlayer sp) {
            // Receives both the fish stack and the gear stack; any change to either is left to
            // SkinLogic.
            SkinLogic.gamble(sp, player.getItemInHand(hand), other);
        }
        // Runs on both sides, so the client also blocks repeat use for 10 ticks.
        player.getCooldowns().addCooldown(player.getItemInHand(hand), 10);
        return InteractionResult.SUCCESS;
    }

    @Override
    public boolean isFoil(ItemStack stack) { return true; }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> builder, TooltipFlag flag) {
        // Species-specific line first, keyed by the species id, then the shared wet line, then
        // FishItem's own lines.
        builder.accept(Component.translatable("fish.quaverix.wet_" + species.id() + ".twist").withStyle(ChatFormatting.AQUA, ChatFormatting.ITALIC));
        builder.accept(Component.translatable("tooltip.quaverix.wet").withStyle(ChatFormatting.YELLOW));
        super.appendHoverText(stack, context, display, builder, flag);
    }
}
