// Stand-in for DefaultAttributes: default attributes per entity type.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

import net.minecraft.world.entity.EntityType;

public final class DefaultAttributes {
	private DefaultAttributes() {}

	private static final Map<EntityType<?>, AttributeSupplier.Builder> SUPPLIERS = new HashMap<>();

	public static AttributeSupplier.Builder get(EntityType<?> type) { return SUPPLIERS.get(type); }
	public static void put(EntityType<?> type, AttributeSupplier.Builder builder) { SUPPLIERS.put(type, builder); }
}
