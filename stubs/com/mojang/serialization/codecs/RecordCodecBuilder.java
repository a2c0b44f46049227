// Stand-in for DataFixerUpper's RecordCodecBuilder: object codecs from fields.
package com.mojang.serialization.codecs;

import com.google.gson.*;
import com.mojang.serialization.*;
import java.util.*;
import java.util.function.*;

@SuppressWarnings("unchecked")
public final class RecordCodecBuilder<O, F> {
	private final MapCodec<F> field;
	private final BiConsumer<O, JsonObject> encoder;

	private RecordCodecBuilder(Function<O, F> getter, MapCodec<F> field) {
		this.field = field;
		encoder = (value, obj) -> field.encode(getter.apply(value), obj);
	}

	public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> field) {
		return new RecordCodecBuilder<>(getter, field);
	}

	public static <O> Codec<O> create(Function<Instance<O>, ? extends Codec<O>> builder) {
		return builder.apply(new Instance<>());
	}

	public interface Function3<A, B, C, R> { R apply(A a, B b, C c); }

	public interface Function4<A, B, C, D, R> { R apply(A a, B b, C c, D d); }

	/**
	 * Only three- and four-field groups exist here; DataFixerUpper's Instance has group overloads
	 * for one up to sixteen fields.
	 */
	public static final class Instance<O> {
		public <A, B, C> P3<O, A, B, C> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) {
			return new P3<>(a, b, c);
		}

		public <A, B, C, D> P4<O, A, B, C, D> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b,
				RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d) {
			return new P4<>(a, b, c, d);
		}
	}

	// A.. are the field types given to group.
	public record P3<O, A, B, C>(RecordCodecBuilder<O, ?>... fields) {
		public Codec<O> apply(Instance<O> i, Function3<A, B, C, O> ctor) {
			return build(v -> ctor.apply((A) v[0], (B) v[1], (C) v[2]), fields);
		}
	}

	public record P4<O, A, B, C, D>(RecordCodecBuilder<O, ?>... fields) {
		public Codec<O> apply(Instance<O> i, Function4<A, B, C, D, O> ctor) {
			return build(v -> ctor.apply((A) v[0], (B) v[1], (C) v[2], (D) v[3]), fields);
		}
	}

	private static <O> Codec<O> build(Function<Object[], O> ctor, RecordCodecBuilder<O, ?>[] fields) {
		return new Codec<>() {
			public JsonElement encode(O value) {
				JsonObject obj = new JsonObject();
				for (RecordCodecBuilder<O, ?> f : fields) f.encoder.accept(value, obj);
				return obj;
			}

			public O decode(JsonElement json) {
				if (json == null || !json.isJsonObject()) throw new IllegalArgumentException("Expected an object, got " + json);
				return ctor.apply(Arrays.stream(fields).map(f -> f.field.decode(json.getAsJsonObject())).toArray());
			}
		};
	}
}
