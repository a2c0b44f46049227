/*
 * Server-to-client packet describing one catch: a species string, grams, a size value, a new-catch
 * flag, and two counts named caught and total.
 */
package com.quaverix.net;

import com.quaverix.QuaveRix;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

/** Notifies about a caught fish. */
public record CatchNotifyPayload(String species, int grams, int size, boolean isNew,
                                 int caught, int total) implements CustomPacketPayload {

    public static final Type<CatchNotifyPayload> TYPE = new Type<>(QuaveRix.id("catch_notify"));
    /**
     * Fields are written and read in exactly this order, with every int as a VAR_INT, so
     * reordering either side breaks decoding.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, CatchNotifyPayload> CODEC = StreamCodec.composite(
            ByteBufCodecs.STRING_UTF8, CatchNotifyPayload::species,
            ByteBufCodecs.VAR_INT, CatchNotifyPayload::grams,
            ByteBufCodecs.VAR_INT, CatchNotifyPayload::size,
            ByteBufCodecs.BOOL, CatchNotifyPayload::isNew,
            ByteBufCodecs.VAR_INT, CatchNotifyPayload::caught,
            ByteBufCodecs.VAR_INT, CatchNotifyPayload::total,
            CatchNotifyPayload::new);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        // Returns the shared TYPE so the networking layer can route this payload by its
        // catch_notify id.
        return TYPE;
    }
}
