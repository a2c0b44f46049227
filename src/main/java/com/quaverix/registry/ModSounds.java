/*
 * Registers each sound event the mod uses under its own namespace, using the same id for the
 * registry entry and for the sound. ModSounds constants are read by other code, such as the leap
 * sound in the fishing hook and the gun specs.
 */
package com.quaverix.registry;

import com.quaverix.QuaveRix;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.sounds.SoundEvent;

/** The mod's sound events. */
public final class ModSounds {

    private ModSounds() {
    }

    public static final SoundEvent GUNSHOT = register("gunshot");
    public static final SoundEvent SHOTGUN = register("shotgun");
    public static final SoundEvent HARPOON = register("harpoon");
    public static final SoundEvent MINNOW = register("minnow");
    public static final SoundEvent CASH = register("cash");
    public static final SoundEvent CATCH_RARE = register("catch_rare");
    public static final SoundEvent LEAP = register("leap");
    public static final SoundEvent DRY_FIRE = register("dry_fire");

    private static SoundEvent register(String name) {
        // A variable-range event, so how far it carries scales with the volume it is played at.
        return Registry.register(BuiltInRegistries.SOUND_EVENT, QuaveRix.id(name),
                SoundEvent.createVariableRangeEvent(QuaveRix.id(name)));
    }

    /**
     * Empty; calling it loads the class, which runs every register call above.
     */
    public static void init() {
    }
}
