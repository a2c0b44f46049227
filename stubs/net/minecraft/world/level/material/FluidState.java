// Stand-in for FluidState: a fluid in a block; every fluid block here is a source.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;

public record FluidState(Fluid fluid, boolean isSource) {

	public boolean is(TagKey<Fluid> tag) { return fluid.is(tag); }
	public boolean isEmpty() { return fluid == Fluids.EMPTY; }
}
