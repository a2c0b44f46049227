// Stand-in for Biomes: vanilla biome keys, each with its temperature and tags.
package net.minecraft.world.level.biome;

import java.util.*;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.tags.*;

public final class Biomes {
	private Biomes() {}

	public static final Map<Identifier, Holder<Biome>> ALL = new LinkedHashMap<>();

	public static final ResourceKey<Biome> OCEAN = of("ocean", 0.5f, BiomeTags.IS_OCEAN);
	public static final ResourceKey<Biome> DEEP_OCEAN = of("deep_ocean", 0.5f, BiomeTags.IS_OCEAN, BiomeTags.IS_DEEP_OCEAN);
	public static final ResourceKey<Biome> WARM_OCEAN = of("warm_ocean", 0.5f, BiomeTags.IS_OCEAN);
	public static final ResourceKey<Biome> LUKEWARM_OCEAN = of("lukewarm_ocean", 0.5f, BiomeTags.IS_OCEAN);
	public static final ResourceKey<Biome> DEEP_LUKEWARM_OCEAN = of("deep_lukewarm_ocean", 0.5f, BiomeTags.IS_OCEAN, BiomeTags.IS_DEEP_OCEAN);
	/**
	 * Rivers carry no tags here, though Minecraft lists both river biomes in the is_river tag.
	 */
	public static final ResourceKey<Biome> RIVER = of("river", 0.5f);
	public static final ResourceKey<Biome> FROZEN_RIVER = of("frozen_river", 0.0f);
	public static final ResourceKey<Biome> DESERT = of("desert", 2.0f);
	public static final ResourceKey<Biome> SWAMP = of("swamp", 0.8f);
	public static final ResourceKey<Biome> MANGROVE_SWAMP = of("mangrove_swamp", 0.8f);
	public static final ResourceKey<Biome> JUNGLE = of("jungle", 0.95f, BiomeTags.IS_JUNGLE);
	public static final ResourceKey<Biome> LUSH_CAVES = of("lush_caves", 0.5f);
	public static final ResourceKey<Biome> NETHER_WASTES = of("nether_wastes", 2.0f);
	public static final ResourceKey<Biome> THE_END = of("the_end", 0.5f);

	@SafeVarargs
	private static ResourceKey<Biome> of(String name, float temperature, TagKey<Biome>... tags) {
		ResourceKey<Biome> key = ResourceKey.create(Registries.BIOME, Identifier.withDefaultNamespace(name));
		ALL.put(key.identifier(), new Holder.Reference<>(key, new Biome(temperature), Set.of(tags)));
		return key;
	}
}
