// Stand-in for DataFixerUpper's Codec: values to and from JSON; bad input throws IllegalArgumentException.
package com.mojang.serialization;

import com.google.gson.*;
import java.util.*;
import java.util.function.*;

public interface Codec<A> {
	JsonElement encode(A value);

	A decode(JsonElement json);

	/**
	 * intValueExact rejects 1.5 and values outside the int range, where DataFixerUpper's INT takes
	 * Number.intValue and truncates or wraps them.
	 */
	Codec<Integer> INT = primitive("an int", JsonPrimitive::isNumber, j -> j.getAsBigDecimal().intValueExact(), JsonPrimitive::new);
	Codec<Long> LONG = primitive("a long", JsonPrimitive::isNumber, j -> j.getAsBigDecimal().longValueExact(), JsonPrimitive::new);
	Codec<String> STRING = primitive("a string", JsonPrimitive::isString, JsonPrimitive::getAsString, JsonPrimitive::new);

	static Codec<Integer> intRange(int min, int max) {
		return of(INT::encode, json -> {
			int v = INT.decode(json);
			if (v < min || v > max) throw new IllegalArgumentException("Value " + v + " outside of range [" + min + ", " + max + "]");
			return v;
		});
	}

	// A JSON object keyed by the key codec's string form.
	static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> valueCodec) {
		return of(map -> {
			JsonObject obj = new JsonObject();
			map.forEach((k, v) -> obj.add(keyCodec.encode(k).getAsString(), valueCodec.encode(v)));
			return obj;
		}, json -> {
			if (json == null || !json.isJsonObject()) throw new IllegalArgumentException("Expected an object, got " + json);
			Map<K, V> map = new LinkedHashMap<>();
			json.getAsJsonObject().entrySet().forEach(e -> map.put(keyCodec.decode(new JsonPrimitive(e.getKey())), valueCodec.decode(e.getValue())));
			return Collections.unmodifiableMap(map);
		});
	}

	default MapCodec<A> fieldOf(String name) {
		return new MapCodec<>(this, name, null);
	}

	// Absent reads as the default.
	default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
		return new MapCodec<>(this, name, defaultValue);
	}

	private static <A> Codec<A> of(Function<A, JsonElement> encoder, Function<JsonElement, A> decoder) {
		return new Codec<>() {
			public JsonElement encode(A value) { return encoder.apply(value); }

			public A decode(JsonElement json) { return decoder.apply(json); }
		};
	}

	private static <A> Codec<A> primitive(String type, Predicate<JsonPrimitive> is, Function<JsonPrimitive, A> read,
			Function<A, JsonElement> write) {
		return of(write, json -> {
			try {
				if (is.test(json.getAsJsonPrimitive())) return read.apply(json.getAsJsonPrimitive());
			} catch (RuntimeException ignored) {
				// reported below
			}
			throw new IllegalArgumentException("Expected " + type + ", got " + json);
		});
	}
}
