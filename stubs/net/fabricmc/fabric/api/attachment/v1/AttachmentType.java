// Stand-in for Fabric's AttachmentType: persistence codec, death copy and sync codec.
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;

public record AttachmentType<A>(Identifier identifier, Codec<A> persistenceCodec, boolean copyOnDeath,
								StreamCodec<? super RegistryFriendlyByteBuf, A> syncCodec) {

	/** What the target's client receives: the value sent through the sync codec, or the value itself when not synced. */
	public A sync(A value) {
		if (syncCodec == null || value == null) return value;
		RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
		syncCodec.encode(buf, value);
		return syncCodec.decode(buf);
	}
}
