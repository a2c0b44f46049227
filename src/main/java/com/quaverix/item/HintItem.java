/*
 * Shows one gray tooltip line, translated from the key given at construction.
 */
package com.quaverix.item;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;

/** A plain item with one hint line in its tooltip. */
public class HintItem extends Item {

    private final String hintKey;

    public HintItem(Properties properties, String hintKey) {
        super(properties);
        this.hintKey = hintKey;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> builder, TooltipFlag flag) {
        // The key is looked up in the language files each time the tooltip is shown; a key with no
        // translation shows as the raw key text.
        builder.accept(Component.translatable(hintKey).withStyle(ChatFormatting.GRAY));
    }
}
