// Stand-in for ValueOutput (entity saving is not modelled).
package net.minecraft.world.level.storage;

public interface ValueOutput {
}
