// Stand-in for TagKey: a named tag within a registry.
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.*;

public record TagKey<T>(Identifier registry, Identifier location) {

	public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, Identifier id) {
		return new TagKey<>(registry.identifier(), id);
	}
}
