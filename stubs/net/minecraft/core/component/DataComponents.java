// Stand-in for DataComponents: the vanilla item components the mod and the stand-in set.
package net.minecraft.core.component;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.component.*;

public final class DataComponents {
	private DataComponents() {}

	public static final DataComponentType<CustomModelData> CUSTOM_MODEL_DATA = register("custom_model_data");
	public static final DataComponentType<ItemLore> LORE = register("lore");
	public static final DataComponentType<Integer> DAMAGE = register("damage");

	private static <T> DataComponentType<T> register(String name) {
		// Registered with no codec, unlike Minecraft's, which persist with codecs.
		return Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, Identifier.withDefaultNamespace(name), new DataComponentType<T>(null));
	}
}
