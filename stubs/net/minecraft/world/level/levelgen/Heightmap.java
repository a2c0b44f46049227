// Stand-in for Heightmap types.
package net.minecraft.world.level.levelgen;

public final class Heightmap {
	private Heightmap() {}

	public enum Types { WORLD_SURFACE, OCEAN_FLOOR, MOTION_BLOCKING }
}
