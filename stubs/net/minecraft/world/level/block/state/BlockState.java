// Stand-in for BlockState: a block and its property values.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;

public record BlockState(Block block, Map<Property<?>, Object> values) {

	public Block getBlock() { return block; }
	public boolean is(Block other) { return block == other; }
	public boolean isAir() { return block.properties.air; }

	/** Solid for collisions and clips: neither air nor a fluid. */
	public boolean isSolid() { return !isAir() && getFluidState().isEmpty(); }
	public FluidState getFluidState() { return block.properties.fluid.defaultFluidState(); }

	/**
	 * Accepts any property; the game's setValue throws for one the block doesn't define.
	 */
	public <T> BlockState setValue(Property<T> property, T value) {
		Map<Property<?>, Object> v = new HashMap<>(values);
		v.put(property, value);
		return new BlockState(block, Map.copyOf(v));
	}

	/**
	 * A missing property gives null here; the game throws.
	 */
	@SuppressWarnings("unchecked")
	public <T> T getValue(Property<T> property) { return (T) values.get(property); }

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(String.valueOf(net.minecraft.core.registries.BuiltInRegistries.BLOCK.getKey(block)));
		values.forEach((p, val) -> sb.append(" ").append(p.name()).append("=").append(String.valueOf(val).toLowerCase()));
		return sb.toString();
	}
}
