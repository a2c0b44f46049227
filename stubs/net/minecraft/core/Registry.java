// Stand-in for Registry: stores values by id, looks them up both ways, and reads its tags from data/*/tags.
package net.minecraft.core;

import com.google.gson.*;

import java.io.InputStreamReader;
import java.net.URL;
import java.util.*;

import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;

public class Registry<T> implements Iterable<T> {

	private final ResourceKey<Registry<T>> key;
	private final Map<Identifier, Holder.Reference<T>> byId = new LinkedHashMap<>();
	private final Map<T, Holder.Reference<T>> byValue = new HashMap<>();
	private final Map<Identifier, Set<Identifier>> tags = new HashMap<>();

	public Registry(ResourceKey<Registry<T>> key) { this.key = key; }

	public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
		Holder.Reference<V> ref = new Holder.Reference<>(ResourceKey.create(registry.key, id), value);
		// A repeated id silently replaces the earlier entry; the real registry throws on
		// duplicates.
		registry.byId.put(id, ref);
		registry.byValue.put(value, ref);
		return value;
	}

	public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
		return register(registry, key.identifier(), value);
	}

	public Optional<Holder.Reference<T>> get(Identifier id) { return Optional.ofNullable(byId.get(id)); }

	/**
	 * Unknown ids give null for every registry here; the real defaulted registries for items,
	 * blocks and entity types return their default value instead.
	 */
	public T getValue(Identifier id) {
		Holder.Reference<T> ref = byId.get(id);
		return ref == null ? null : ref.value();
	}

	public Identifier getKey(T value) {
		Holder.Reference<T> ref = byValue.get(value);
		return ref == null ? null : ref.key().identifier();
	}

	public Holder<T> wrapAsHolder(T value) {
		Holder.Reference<T> ref = byValue.get(value);
		return ref != null ? ref : Holder.direct(value);
	}

	public Set<Identifier> keySet() { return byId.keySet(); }

	@Override
	public Iterator<T> iterator() { return byId.values().stream().map(Holder.Reference::value).iterator(); }

	/** Whether the value is in the tag, reading data/<ns>/tags/<registry>/<path>.json on first use. */
	public boolean isInTag(T value, TagKey<?> tag) {
		Identifier id = getKey(value);
		return id != null && members(tag.location(), new HashSet<>()).contains(id);
	}

	private Set<Identifier> members(Identifier tag, Set<Identifier> seen) {
		Set<Identifier> cached = tags.get(tag);
		if (cached != null || !seen.add(tag)) return cached == null ? Set.of() : cached;
		Set<Identifier> out = new HashSet<>();
		try {
			String path = "data/" + tag.getNamespace() + "/tags/" + key.identifier().getPath() + "/" + tag.getPath() + ".json";
			Enumeration<URL> urls = Registry.class.getClassLoader().getResources(path);
			while (urls.hasMoreElements()) {
				try (InputStreamReader r = new InputStreamReader(urls.nextElement().openStream())) {
					for (JsonElement e : JsonParser.parseReader(r).getAsJsonObject().getAsJsonArray("values")) {
						String s = e.getAsString();
						if (s.startsWith("#")) out.addAll(members(Identifier.parse(s.substring(1)), seen));
						else out.add(Identifier.parse(s));
					}
				}
			}
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
		tags.put(tag, out);
		return out;
	}
}
