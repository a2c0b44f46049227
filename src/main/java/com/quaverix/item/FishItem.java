/*
 * Presents one fish species as an item. The stack's name is tinted by the species rarity, and
 * stacks of legendary or higher rarity glint. The tooltip is built line by line from the species
 * data and from the stack's own components. The species is fixed for each item, while size is read
 * from each stack, so two stacks of the same item can show different size and sell-value lines.
 */
package com.quaverix.item;

import com.quaverix.fish.FishSpecies;
import com.quaverix.fish.Habitat;
import com.quaverix.fish.Rarity;
import com.quaverix.fish.SizeClass;
import com.quaverix.registry.ModComponents;
import com.quaverix.shop.SellLogic;

import java.util.Locale;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;

/**
 * A catchable fish item carrying its {@link FishSpecies}; the per-catch
 * size lives in the {@code FISH_SIZE} component.
 */
public class FishItem extends Item {
	public final FishSpecies species;

	public FishItem(Properties properties, FishSpecies species) {
		super(properties);
		this.species = species;
	}

	@Override
	public Component getName(ItemStack stack) {
		return super.getName(stack).copy().withColor(this.species.rarity().color);
	}

	@Override
	public boolean isFoil(ItemStack stack) {
		// Compares enum positions, so any rarity declared after LEGENDARY also glints. Otherwise
		// it falls back to the default glint, such as from enchantments.
		return this.species.rarity().ordinal() >= Rarity.LEGENDARY.ordinal() || super.isFoil(stack);
	}

	@Override
	public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display,
								Consumer<Component> builder, TooltipFlag flag) {
		builder.accept(this.species.rarity().displayName().withStyle(ChatFormatting.BOLD));
		// A stack without a size component simply gets no size line.
		Integer size = stack.get(ModComponents.FISH_SIZE);
		if (size != null) {
			builder.accept(Component.translatable("tooltip.quaverix.size", SizeClass.byId(size).displayName())
					.withStyle(ChatFormatting.GRAY));
		}
		// The value is computed from this exact stack rather than from the species alone.
		builder.accept(Component.translatable("tooltip.quaverix.sell_value",
				Component.literal(String.valueOf(SellLogic.unitValue(stack, 0))).withStyle(ChatFormatting.AQUA))
				.withStyle(ChatFormatting.GRAY));

		// Joins habitat names with commas. The first flag keeps the separator off the front, so
		// two habitats read as "first, second".
		MutableComponent habitats = Component.empty();
		boolean first = true;
		for (Habitat h : this.species.habitats()) {
			if (!first) {
				habitats.append(", ");
			}
			habitats.append(h.displayName());
			first = false;
		}
		builder.accept(Component.translatable("tooltip.quaverix.habitat", habitats).withStyle(ChatFormatting.DARK_AQUA));
		if (this.species.time() != FishSpecies.Time.ANY) {
			// The translation key comes from the enum constant name, lowercased with the root
			// locale so the key does not change with the JVM's default locale.
			builder.accept(Component.translatable("time.quaverix." + this.species.time().name().toLowerCase(Locale.ROOT))
					.withStyle(ChatFormatting.DARK_AQUA));
		}
		if (this.species.weather() != FishSpecies.Weather.ANY) {
			builder.accept(Component.translatable("weather.quaverix." + this.species.weather().name().toLowerCase(Locale.ROOT))
					.withStyle(ChatFormatting.DARK_AQUA));
		}
		builder.accept(Component.translatable(this.species.descriptionKey())
				.withStyle(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC));
	}
}
