// Stand-in for Fabric's BiomeSelectors.
package net.fabricmc.fabric.api.biome.v1;

import java.util.function.Predicate;

import net.minecraft.world.level.Level;

public final class BiomeSelectors {
	private BiomeSelectors() {}

	/**
	 * Fabric checks where the biome can generate, not a stored dimension.
	 */
	public static Predicate<BiomeSelectionContext> foundInOverworld() { return ctx -> ctx.dimension() == Level.OVERWORLD; }
}
