/*
 * Registers the fish_size item component, which stores an Integer on item stacks, is saved to disk
 * and is synced to clients.
 */
package com.quaverix.registry;

import com.mojang.serialization.Codec;
import com.quaverix.QuaveRix;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.codec.ByteBufCodecs;

/** Item data components. */
public final class ModComponents {

    private ModComponents() {
    }

    /**
     * Saved values must lie between 0 and 4; anything outside that range fails to decode.
     */
    public static final DataComponentType<Integer> FISH_SIZE = Registry.register(
            BuiltInRegistries.DATA_COMPONENT_TYPE, QuaveRix.id("fish_size"),
            DataComponentType.<Integer>builder()
                    .persistent(Codec.intRange(0, 4))
                    .networkSynchronized(ByteBufCodecs.VAR_INT)
                    .build());

    /**
     * Empty; calling it loads the class so the component gets registered.
     */
    public static void init() {
    }
}
