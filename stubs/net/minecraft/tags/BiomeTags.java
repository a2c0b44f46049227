// Stand-in for BiomeTags.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.biome.Biome;

public final class BiomeTags {
	private BiomeTags() {}

	public static final TagKey<Biome> IS_OCEAN = TagKey.create(Registries.BIOME, Identifier.withDefaultNamespace("is_ocean"));
	public static final TagKey<Biome> IS_DEEP_OCEAN = TagKey.create(Registries.BIOME, Identifier.withDefaultNamespace("is_deep_ocean"));
	public static final TagKey<Biome> IS_JUNGLE = TagKey.create(Registries.BIOME, Identifier.withDefaultNamespace("is_jungle"));
}
