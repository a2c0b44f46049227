// Stand-in for Items: the vanilla items the mod and the stand-in name.
package net.minecraft.world.item;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.food.FoodProperties;

public final class Items {
	private Items() {}

	public static final Item AIR = register("air", Item::new, new Item.Properties());
	public static final Item COD = fish("cod", 2);
	public static final Item SALMON = fish("salmon", 2);
	public static final Item TROPICAL_FISH = fish("tropical_fish", 1);
	/**
	 * Pufferfish carries no poison, hunger or nausea effects here, unlike Minecraft's.
	 */
	public static final Item PUFFERFISH = fish("pufferfish", 1);
	public static final Item BOWL = register("bowl", Item::new, new Item.Properties());
	public static final Item CLOCK = register("clock", Item::new, new Item.Properties());
	public static final Item RABBIT_FOOT = register("rabbit_foot", Item::new, new Item.Properties());
	public static final Item TROPICAL_FISH_BUCKET = register("tropical_fish_bucket", Item::new, new Item.Properties().stacksTo(1));
	public static final Item EMERALD = register("emerald", Item::new, new Item.Properties());
	public static final Item TRIPWIRE_HOOK = register("tripwire_hook", Item::new, new Item.Properties());
	public static final Item SPYGLASS = register("spyglass", Item::new, new Item.Properties().stacksTo(1));
	public static final Item TARGET = register("target", Item::new, new Item.Properties());
	/**
	 * Items here that share a name with a block are plain Items, not block items as in Minecraft.
	 */
	public static final Item OAK_BOAT = register("oak_boat", BoatItem::new, new Item.Properties().stacksTo(1));
	public static final Item FISHING_ROD = register("fishing_rod", FishingRodItem::new, new Item.Properties().durability(64));

	private static Item fish(String name, int nutrition) {
		return register(name, Item::new, new Item.Properties()
				.food(new FoodProperties.Builder().nutrition(nutrition).saturationModifier(0.1f).build()));
	}

	private static Item register(String name, Function<Item.Properties, Item> factory, Item.Properties properties) {
		ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
		return Registry.register(BuiltInRegistries.ITEM, key, factory.apply(properties.setId(key)));
	}
}
