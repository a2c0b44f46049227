// Stand-in for block state Property: a named value slot.
package net.minecraft.world.level.block.state.properties;

public record Property<T>(String name) {
}
