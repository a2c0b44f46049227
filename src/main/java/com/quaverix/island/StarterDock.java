package com.quaverix.island;

import com.quaverix.entity.TackleMerchant;
import com.quaverix.registry.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

/**
 * The starter dock: a spruce platform on four log pilings, with the
 * tackle shop facing south, a cyan locator beacon one step south of the
 * centre and the tackle merchant on the deck.
 */
public final class StarterDock {
	private StarterDock() {
	}

	/** Builds the dock at the anchor unless the shop block is already there. */
	public static void ensure(ServerLevel level, BlockPos anchor) {
		// The chunk is loaded first so the heightmap below reads real terrain.
		level.getChunk(anchor); // sync load
		int sx = anchor.getX();
		int sz = anchor.getZ();
		// WORLD_SURFACE gives the Y above the highest non-air block, so baseY is that block
		// itself. The deck replaces it, even if it is water or leaves.
		int baseY = level.getHeight(Heightmap.Types.WORLD_SURFACE, sx, sz) - 1;
		// The shop sits one block north of centre on the deck. Its presence marks a finished dock,
		// so every later join returns early.
		BlockPos shopPos = new BlockPos(sx, baseY + 1, sz - 1);
		if (level.getBlockState(shopPos).is(ModBlocks.TACKLE_SHOP)) {
			return;
		}

		// 5x5 plank deck.
		for (int dx = -2; dx <= 2; dx++) {
			for (int dz = -2; dz <= 2; dz++) {
				level.setBlockAndUpdate(new BlockPos(sx + dx, baseY, sz + dz), Blocks.SPRUCE_PLANKS.defaultBlockState());
			}
		}
		// Corner pilings below the deck.
		for (int[] corner : new int[][]{{-2, -2}, {2, -2}, {-2, 2}, {2, 2}}) {
			// Three logs under each corner, from just below the deck downward.
			for (int y = baseY - 1; y >= baseY - 3; y--) {
				level.setBlockAndUpdate(new BlockPos(sx + corner[0], y, sz + corner[1]), Blocks.SPRUCE_LOG.defaultBlockState());
			}
		}
		// Railings along the north and south edges.
		for (int dx = -2; dx <= 2; dx++) {
			level.setBlockAndUpdate(new BlockPos(sx + dx, baseY + 1, sz - 2), Blocks.SPRUCE_FENCE.defaultBlockState());
			level.setBlockAndUpdate(new BlockPos(sx + dx, baseY + 1, sz + 2), Blocks.SPRUCE_FENCE.defaultBlockState());
		}

		level.setBlockAndUpdate(shopPos, ModBlocks.TACKLE_SHOP.defaultBlockState().setValue(HorizontalDirectionalBlock.FACING, Direction.SOUTH));
		// The 3×3 iron base is set into the deck at z sz..sz+2, replacing planks. The beacon and
		// glass rise in the middle, beside the south railing.
		LocatorBeacon.place(level, new BlockPos(sx, baseY, sz + 1), DyeColor.CYAN);

		// The merchant stands centred on the east edge column (sx+2), on top of the deck.
		TackleMerchant.spawn(level, new Vec3(sx + 2.5, baseY + 1, sz + 0.5));
	}
}
