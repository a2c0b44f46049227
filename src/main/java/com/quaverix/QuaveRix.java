/*
 * Fabric's main entrypoint: each onInitialize run calls every content registry's init in a fixed
 * sequence, then the commands and islands setup. It then registers the clientbound catch
 * notification payload, adds the ore_scalite placed feature to overworld biomes at the
 * underground-ores step, and logs the fish and dish counts.
 */
package com.quaverix;

import com.quaverix.command.ModCommands;
import com.quaverix.island.Islands;
import com.quaverix.net.CatchNotifyPayload;
import com.quaverix.registry.ModAttachments;
import com.quaverix.registry.ModBlocks;
import com.quaverix.registry.ModComponents;
import com.quaverix.registry.ModEntities;
import com.quaverix.registry.ModItems;
import com.quaverix.registry.ModMenus;
import com.quaverix.registry.ModSounds;
import com.quaverix.registry.ModTabs;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.GenerationStep;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QuaveRix implements ModInitializer {

    public static final String MOD_ID = "quaverix";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Builds identifiers in the mod's namespace; for example id("ore_scalite") yields
     * quaverix:ore_scalite.
     */
    public static Identifier id(final String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }

    @Override
    public void onInitialize() {
        ModComponents.init();
        ModSounds.init();
        ModBlocks.init();
        // ModItems.init must run before the log line below, which reads ModItems.FISH and
        // ModItems.FOODS.
        ModItems.init();
        ModEntities.init();
        ModMenus.init();
        ModAttachments.init();
        ModTabs.init();
        ModCommands.init();
        Islands.init();

        // Registering the payload type with its codec lets the server send CatchNotifyPayload, and
        // lets the client receiver in QuaveRixClient decode it.
        PayloadTypeRegistry.clientboundPlay().register(CatchNotifyPayload.TYPE, CatchNotifyPayload.CODEC);

        // Only a key is built here, so a placed feature with this id has to be present in the
        // loaded data.
        BiomeModifications.addFeature(
                BiomeSelectors.foundInOverworld(),
                GenerationStep.Decoration.UNDERGROUND_ORES,
                ResourceKey.create(Registries.PLACED_FEATURE, QuaveRix.id("ore_scalite"))
        );

        LOGGER.info("Reel Mayhem loaded: {} fish, {} dishes. Tight lines!", ModItems.FISH.size(), ModItems.FOODS.size());
    }
}
