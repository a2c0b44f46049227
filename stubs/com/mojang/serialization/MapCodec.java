// Stand-in for DataFixerUpper's MapCodec: one named field of a JSON object.
package com.mojang.serialization;

import com.google.gson.*;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;

public final class MapCodec<A> {
	private final Codec<A> codec;
	private final String name;
	private final A defaultValue;

	// A null default makes the field required.
	MapCodec(Codec<A> codec, String name, A defaultValue) {
		this.codec = codec;
		this.name = name;
		this.defaultValue = defaultValue;
	}

	/**
	 * Failures throw IllegalArgumentException here; DataFixerUpper returns them as an error
	 * DataResult.
	 */
	public A decode(JsonObject obj) {
		JsonElement json = obj.get(name);
		if (json != null) {
			try {
				return codec.decode(json);
			} catch (IllegalArgumentException e) {
				throw new IllegalArgumentException(name + ": " + e.getMessage(), e);
			}
		}
		if (defaultValue == null) throw new IllegalArgumentException("Missing required field '" + name + "'");
		return defaultValue;
	}

	public void encode(A value, JsonObject obj) {
		obj.add(name, codec.encode(value));
	}

	public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
		return RecordCodecBuilder.of(getter, this);
	}
}
