// Stand-in for Minecraft's ValueInput (entity saving is not modelled).
package net.minecraft.world.level.storage;

public interface ValueInput {
}
