// Stand-in for Fluids.
package net.minecraft.world.level.material;

import net.minecraft.tags.FluidTags;

public final class Fluids {
	private Fluids() {}

	/**
	 * Flowing water and lava are not defined here, unlike Minecraft.
	 */
	public static final Fluid EMPTY = new Fluid(null);
	public static final Fluid WATER = new Fluid(FluidTags.WATER);
	public static final Fluid LAVA = new Fluid(FluidTags.LAVA);
}
