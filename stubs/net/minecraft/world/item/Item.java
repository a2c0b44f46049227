// Stand-in for Item: properties, name, use (eating), tooltip hooks.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.*;
import net.minecraft.world.level.*;

public class Item implements ItemLike {

	public final Properties properties;

	public Item(Properties properties) { this.properties = properties; }

	@Override
	public Item asItem() { return this; }

	public String getDescriptionId() {
		Identifier id = BuiltInRegistries.ITEM.getKey(this);
		return id == null ? "item.unregistered" : "item." + id.getNamespace() + "." + id.getPath();
	}

	public Component getName(ItemStack stack) { return Component.translatable(getDescriptionId()); }
	/**
	 * Always false here, where Minecraft gives enchanted stacks the glint.
	 */
	public boolean isFoil(ItemStack stack) { return false; }
	public ItemStack getDefaultInstance() { return new ItemStack(this); }

	/** Default use: start eating when the item is food and the player may eat. */
	public InteractionResult use(Level level, Player player, InteractionHand hand) {
		if (properties.consumable == null) return InteractionResult.PASS;
		if (!player.getFoodData().needsFood() && !properties.food.canAlwaysEat() && !player.isCreative()) {
			return InteractionResult.FAIL;
		}
		player.startUsingItem(hand, Math.round(properties.consumable.consumeSeconds() * 20));
		return InteractionResult.CONSUME;
	}

	/** Called when eating completes: food, effects, the stack spent, the container handed back. */
	public ItemStack finishUsingItem(ItemStack stack, Level level, Player player) {
		player.getFoodData().eat(properties.food.nutrition(), properties.food.saturation());
		level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.GENERIC_EAT, SoundSource.PLAYERS, 1f, 1f);
		properties.consumable.onConsume().forEach(e -> e.apply(level, stack, player));
		stack.consume(1, player);
		// The leftover always goes into the inventory here, while Minecraft returns it as the new
		// stack once the eaten stack is empty.
		if (properties.usingConvertsTo != null && !player.hasInfiniteMaterials()) {
			player.getInventory().placeItemBackInInventory(new ItemStack(properties.usingConvertsTo));
		}
		return stack;
	}

	public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display,
								Consumer<Component> builder, TooltipFlag flag) {
	}

	public interface TooltipContext {
		TooltipContext EMPTY = new TooltipContext() {
		};
	}

	public static class Properties {
		public ResourceKey<Item> id;
		public int maxStackSize = 64;
		public int maxDamage;
		public int enchantable;
		public boolean fireResistant;
		public Rarity rarity = Rarity.COMMON;
		public FoodProperties food;
		public Consumable consumable;
		public Item usingConvertsTo;
		public float attackDamage = 1;
		public boolean blockDescriptionPrefix;

		public Properties setId(ResourceKey<Item> id) {
			this.id = id;
			return this;
		}

		public Properties stacksTo(int n) {
			maxStackSize = n;
			return this;
		}

		public Properties durability(int n) {
			maxDamage = n;
			maxStackSize = 1;
			return this;
		}

		public Properties enchantable(int value) {
			enchantable = value;
			return this;
		}

		public Properties fireResistant() {
			fireResistant = true;
			return this;
		}

		public Properties rarity(Rarity r) {
			rarity = r;
			return this;
		}

		public Properties food(FoodProperties food) { return food(food, Consumables.defaultFood().build()); }

		public Properties food(FoodProperties food, Consumable consumable) {
			this.food = food;
			this.consumable = consumable;
			return this;
		}

		public Properties useBlockDescriptionPrefix() {
			blockDescriptionPrefix = true;
			return this;
		}

		public Properties usingConvertsTo(Item item) {
			usingConvertsTo = item;
			return this;
		}

		public Properties sword(ToolMaterial material, float damage, float speed) {
			attackDamage = 1 + material.attackDamageBonus() + damage;
			return durability(material.durability());
		}
	}
}
