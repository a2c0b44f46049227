// Stand-in for Fabric's AttachmentRegistry.
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;

import java.util.*;
import java.util.function.*;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;

public final class AttachmentRegistry {
	private AttachmentRegistry() {}

	public static final List<AttachmentType<?>> ALL = new ArrayList<>();

	public static <A> AttachmentType<A> create(Identifier id, Consumer<Builder<A>> setup) {
		Builder<A> b = new Builder<>();
		setup.accept(b);
		AttachmentType<A> type = new AttachmentType<>(id, b.codec, b.copyOnDeath, b.syncCodec);
		ALL.add(type);
		return type;
	}

	public static class Builder<A> {
		private Codec<A> codec;
		private boolean copyOnDeath;
		private StreamCodec<? super RegistryFriendlyByteBuf, A> syncCodec;

		public Builder<A> persistent(Codec<A> codec) {
			this.codec = codec;
			return this;
		}

		/**
		 * Dropped here; Fabric uses it when getAttachedOrCreate finds no value.
		 */
		public Builder<A> initializer(Supplier<A> initializer) { return this; }

		public Builder<A> copyOnDeath() {
			copyOnDeath = true;
			return this;
		}

		/**
		 * The receiver predicate is dropped, unlike in Fabric.
		 */
		public Builder<A> syncWith(StreamCodec<? super RegistryFriendlyByteBuf, A> codec, AttachmentSyncPredicate predicate) {
			syncCodec = codec;
			return this;
		}
	}
}
