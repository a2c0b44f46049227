// Stand-in for DataComponents: the vanilla item components the mod sets.
package net.minecraft.core.component;

import net.minecraft.world.item.component.*;

public final class DataComponents {
	private DataComponents() {}

	public static final DataComponentType<CustomModelData> CUSTOM_MODEL_DATA = new DataComponentType<>(null, null);
	public static final DataComponentType<ItemLore> LORE = new DataComponentType<>(null, null);
	public static final DataComponentType<Integer> DAMAGE = new DataComponentType<>(null, null);
}
