// Stand-in for Holder: a value, optionally with its registry key.
package net.minecraft.core;

import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {

	T value();

	default boolean is(ResourceKey<T> key) {
		return false;
	}

	default boolean is(TagKey<T> tag) {
		return false;
	}

	static <T> Holder<T> direct(T value) { return () -> value; }

	/** A registered value; its tags are the ones given here (the stand-in's biomes carry theirs). */
	record Reference<T>(ResourceKey<T> key, T value, Set<TagKey<T>> tags) implements Holder<T> {
		public Reference(ResourceKey<T> key, T value) { this(key, value, Set.of()); }

		@Override
		public boolean is(ResourceKey<T> other) { return key.equals(other); }

		@Override
		public boolean is(TagKey<T> tag) { return tags.contains(tag); }
	}
}
