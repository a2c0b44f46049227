package com.quaverix.island;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.Blocks;

/**
 * A locator marker: iron base, a beacon, and a stained-glass block that
 * colours the beam.
 */
public final class LocatorBeacon {
	private LocatorBeacon() {
	}

	/** Builds the 3×3 iron base, the beacon and the glass, then clears everything above up to the build limit. */
	public static void place(ServerLevel level, BlockPos base, DyeColor color) {
		// The 3×3 iron layer is the smallest base that activates a beacon.
		for (int dx = -1; dx <= 1; dx++) {
			for (int dz = -1; dz <= 1; dz++) {
				level.setBlockAndUpdate(base.offset(dx, 0, dz), Blocks.IRON_BLOCK.defaultBlockState());
			}
		}
		level.setBlockAndUpdate(base.above(), Blocks.BEACON.defaultBlockState());
		level.setBlockAndUpdate(base.above(2), Blocks.STAINED_GLASS.pick(color).defaultBlockState());
		// The beam needs a clear column. Every non-air block from the glass up to the build limit
		// is removed, whatever it is.
		BlockPos.MutableBlockPos p = base.above(3).mutable();
		int top = level.getMaxY();
		while (p.getY() <= top) {
			if (!level.getBlockState(p).isAir()) {
				level.removeBlock(p, false);
			}
			p.move(0, 1, 0);
		}
	}
}
