// Stand-in for Fabric's BiomeModifications: records the features added (world generation is not run).
package net.fabricmc.fabric.api.biome.v1;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.GenerationStep;

public final class BiomeModifications {
	private BiomeModifications() {}

	public record Feature(Predicate<BiomeSelectionContext> selector, GenerationStep.Decoration step, ResourceKey<?> key) {
	}

	public static final List<Feature> FEATURES = new ArrayList<>();

	public static void addFeature(Predicate<BiomeSelectionContext> selector, GenerationStep.Decoration step, ResourceKey<?> key) {
		FEATURES.add(new Feature(selector, step, key));
	}
}
