// Stand-in for ValueInput (entity saving is not modelled).
package net.minecraft.world.level.storage;

public interface ValueInput {
}
