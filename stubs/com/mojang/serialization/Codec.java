// Stand-in for DataFixerUpper's Codec: converts values to and from gson JSON; decode errors are IllegalArgumentExceptions.
package com.mojang.serialization;

import com.google.gson.*;
import java.math.BigDecimal;
import java.util.*;
import java.util.function.*;

public interface Codec<A> {
    JsonElement encode(A value);

    A decode(JsonElement json);

    Codec<Integer> INT = number("an int", BigDecimal::intValueExact);
    Codec<Long> LONG = number("a long", BigDecimal::longValueExact);
    Codec<Float> FLOAT = number("a float", BigDecimal::floatValue);
    Codec<Double> DOUBLE = number("a double", BigDecimal::doubleValue);
    Codec<String> STRING = primitive("a string", JsonPrimitive::isString, JsonPrimitive::new, JsonElement::getAsString);
    Codec<Boolean> BOOL = primitive("a boolean", JsonPrimitive::isBoolean, JsonPrimitive::new, JsonElement::getAsBoolean);

    static <A> Codec<A> of(Function<A, JsonElement> encoder, Function<JsonElement, A> decoder) {
        return new Codec<>() {
            @Override
            public JsonElement encode(A value) { return encoder.apply(value); }

            @Override
            public A decode(JsonElement json) { return decoder.apply(json); }
        };
    }

    static Codec<Integer> intRange(int min, int max) {
        Function<Integer, Integer> check = v -> {
            if (v < min || v > max) throw new IllegalArgumentException("Value " + v + " outside of range [" + min + ", " + max + "]");
            return v;
        };
        return INT.xmap(check, check);
    }

    // A JSON object; keys go through the key codec's string form.
    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> valueCodec) {
        return of(map -> {
            JsonObject obj = new JsonObject();
            map.forEach((k, v) -> obj.add(keyCodec.encode(k).getAsString(), valueCodec.encode(v)));
            return obj;
        }, json -> {
            if (json == null || !json.isJsonObject()) throw wrongType("an object", json);
            Map<K, V> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                try {
                    map.put(decodeKey(keyCodec, e.getKey()), valueCodec.decode(e.getValue()));
                } catch (IllegalArgumentException ex) {
                    throw new IllegalArgumentException(e.getKey() + ": " + ex.getMessage(), ex);
                }
            }
            return Collections.unmodifiableMap(map);
        });
    }

    default <B> Codec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        return of(b -> encode(from.apply(b)), json -> to.apply(decode(json)));
    }

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(this, name, false, null);
    }

    // Falls back to the default when the field is absent; the value is still always written.
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return new MapCodec<>(this, name, true, defaultValue);
    }

    private static <N extends Number> Codec<N> number(String type, Function<BigDecimal, N> convert) {
        return of(JsonPrimitive::new, json -> {
            if (json != null && json.isJsonPrimitive() && json.getAsJsonPrimitive().isNumber()) {
                try {
                    return convert.apply(json.getAsBigDecimal());
                } catch (ArithmeticException | NumberFormatException ignored) {
                    // not representable: reported below
                }
            }
            throw wrongType(type, json);
        });
    }

    private static <A> Codec<A> primitive(String type, Predicate<JsonPrimitive> is,
            Function<A, JsonElement> encoder, Function<JsonElement, A> read) {
        return of(encoder, json -> {
            if (json != null && json.isJsonPrimitive() && is.test(json.getAsJsonPrimitive())) return read.apply(json);
            throw wrongType(type, json);
        });
    }

    private static <K> K decodeKey(Codec<K> keyCodec, String key) {
        try {
            return keyCodec.decode(new JsonPrimitive(key));
        } catch (IllegalArgumentException e) {
            try {
                return keyCodec.decode(new JsonPrimitive(new BigDecimal(key))); // numeric keys
            } catch (IllegalArgumentException ignored) {
                throw e;
            }
        }
    }

    private static IllegalArgumentException wrongType(String expected, JsonElement json) {
        return new IllegalArgumentException("Expected " + expected + ", got " + (json == null ? "nothing" : json));
    }
}
