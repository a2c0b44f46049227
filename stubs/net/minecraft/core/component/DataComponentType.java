// Stand-in for DataComponentType: a typed key for item stack data, with its codec.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;

import net.minecraft.network.codec.StreamCodec;

public final class DataComponentType<T> {

	private final Codec<T> codec;

	public DataComponentType(Codec<T> codec) { this.codec = codec; }

	public Codec<T> codec() { return codec; }
	public static <T> Builder<T> builder() { return new Builder<>(); }

	public static class Builder<T> {
		private Codec<T> codec;

		public Builder<T> persistent(Codec<T> codec) {
			this.codec = codec;
			return this;
		}

		/**
		 * Drops the stream codec, which Minecraft's builder keeps for network sync.
		 */
		public Builder<T> networkSynchronized(StreamCodec<?, T> streamCodec) { return this; }

		public DataComponentType<T> build() { return new DataComponentType<>(codec); }
	}
}
