// Stand-in for Blocks: the vanilla blocks the mod and the world use.
package net.minecraft.world.level.block;

import java.util.*;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Fluids;

public final class Blocks {
	private Blocks() {}

	public static final Block AIR = register("air", BlockBehaviour.Properties.of().air());
	/**
	 * No block here sets a strength, so all keep 0 hardness, where Minecraft's stone has 1.5 and
	 * iron block 5.
	 */
	public static final Block STONE = register("stone", BlockBehaviour.Properties.of());
	public static final Block WATER = register("water", BlockBehaviour.Properties.of().liquid(Fluids.WATER));
	public static final Block LAVA = register("lava", BlockBehaviour.Properties.of().liquid(Fluids.LAVA));
	public static final Block NETHERRACK = register("netherrack", BlockBehaviour.Properties.of());
	public static final Block END_STONE = register("end_stone", BlockBehaviour.Properties.of());
	public static final Block SPRUCE_PLANKS = register("spruce_planks", BlockBehaviour.Properties.of());
	public static final Block SPRUCE_LOG = register("spruce_log", BlockBehaviour.Properties.of());
	public static final Block SPRUCE_FENCE = register("spruce_fence", BlockBehaviour.Properties.of());
	public static final Block IRON_BLOCK = register("iron_block", BlockBehaviour.Properties.of());
	public static final Block BEACON = register("beacon", BlockBehaviour.Properties.of());
	public static final ByColor STAINED_GLASS = new ByColor();

	public static final class ByColor {
		private final Map<DyeColor, Block> blocks = new EnumMap<>(DyeColor.class);

		ByColor() {
			for (DyeColor c : DyeColor.values()) {
				blocks.put(c, register(c.getName() + "_stained_glass", BlockBehaviour.Properties.of()));
			}
		}

		public Block pick(DyeColor color) { return blocks.get(color); }
	}

	private static Block register(String name, BlockBehaviour.Properties properties) {
		Block block = Registry.register(BuiltInRegistries.BLOCK, Identifier.withDefaultNamespace(name), new Block(properties));
		if (!properties.air && properties.fluid == Fluids.EMPTY) {
			Registry.register(BuiltInRegistries.ITEM, Identifier.withDefaultNamespace(name), new BlockItem(block, new Item.Properties().useBlockDescriptionPrefix()));
		}
		return block;
	}
}
