// Stand-in for Fabric's BiomeSelectionContext.
package net.fabricmc.fabric.api.biome.v1;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

/**
 * Fabric's context exposes the biome itself; this holds just a dimension.
 */
public record BiomeSelectionContext(ResourceKey<Level> dimension) {
}
