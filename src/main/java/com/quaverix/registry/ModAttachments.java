/*
 * Registers the AnglerData attachment carried on entities; the overview of how it behaves lives
 * with its builder below.
 */
package com.quaverix.registry;

import com.quaverix.QuaveRix;
import com.quaverix.data.AnglerData;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentSyncPredicate;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;

public final class ModAttachments {

    private ModAttachments() {
    }

    /**
     * Saved with AnglerData.CODEC, starting from AnglerData.EMPTY, kept when the player dies and
     * respawns, and synced only to the player it belongs to.
     */
    public static final AttachmentType<AnglerData> ANGLER = AttachmentRegistry.create(
            QuaveRix.id("angler"),
            builder -> builder
                    .persistent(AnglerData.CODEC)
                    .initializer(() -> AnglerData.EMPTY)
                    .copyOnDeath()
                    .syncWith(AnglerData.STREAM_CODEC, AttachmentSyncPredicate.targetOnly()));

    /**
     * Empty; calling it loads the class, which runs the static registration above.
     */
    public static void init() {
    }
}
