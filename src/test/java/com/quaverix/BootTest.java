/*
 * Checks after boot that the mixin, the item, block, menu and entity registries, the renderers,
 * the merchant's attributes, the model layer, the network payload, the scalite ore feature and the
 * command tree are all in place. It reads these from the registries directly and then queries the
 * console for suggestions on the command.
 */
package com.quaverix;

import static org.junit.jupiter.api.Assertions.*;

import com.quaverix.client.TackleMerchantRenderer;
import com.quaverix.net.CatchNotifyPayload;
import com.quaverix.registry.ModBlocks;
import com.quaverix.registry.ModEntities;
import com.quaverix.registry.ModItems;
import com.quaverix.registry.ModMenus;

import java.util.Arrays;
import java.util.List;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.ModelLayerRegistry;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.projectile.FishingHook;

import org.junit.jupiter.api.Test;

/** Job 1, 20, 21: the loader boots the mod as Fabric does. */
class BootTest {

    @Test
    void bootAppliesTheMixinAndRegistersEverything() {
        // Reflection lists the members a mixin merged into the class, so a declared method named
        // with quaverix$ shows that the mixin was applied.
        assertTrue(Arrays.stream(FishingHook.class.getDeclaredMethods()).anyMatch(m -> m.getName().contains("quaverix$")), "mixin applied");
        // Both fish maps hold one item per species, 55 in each, and there are 30 foods.
        assertEquals(55, ModItems.FISH.size());
        assertEquals(55, ModItems.WET_FISH.size());
        assertEquals(30, ModItems.FOODS.size());
        // The block, its item and the shop menu all share the tackle_shop id.
        assertEquals(ModBlocks.TACKLE_SHOP, BuiltInRegistries.BLOCK.getValue(QuaveRix.id("tackle_shop")));
        assertEquals(ModBlocks.TACKLE_SHOP.asItem(), BuiltInRegistries.ITEM.getValue(QuaveRix.id("tackle_shop")));
        assertEquals(ModMenus.SHOP, BuiltInRegistries.MENU.getValue(QuaveRix.id("tackle_shop")));
        List<EntityType<?>> types = List.of(ModEntities.LEAPING_FISH, ModEntities.THROWN_FISH, ModEntities.DYNAMITE, ModEntities.TACKLE_MERCHANT);
        // Every entity type needs both a registry key and a client renderer.
        for (EntityType<?> type : types) {
            assertNotNull(BuiltInRegistries.ENTITY_TYPE.getKey(type));
            assertNotNull(EntityRendererRegistry.get(type), "renderer");
        }
        assertEquals(0.35, DefaultAttributes.get(ModEntities.TACKLE_MERCHANT).values().get(Attributes.MOVEMENT_SPEED));
        assertNotNull(ModelLayerRegistry.get(TackleMerchantRenderer.LAYER));
        assertNotNull(PayloadTypeRegistry.clientboundPlay().codec(CatchNotifyPayload.TYPE));
        assertTrue(BiomeModifications.FEATURES.stream().anyMatch(f -> f.key().identifier().equals(QuaveRix.id("ore_scalite"))));
        Console.start();
        // The suggestions after the command name come back as one bracketed list holding the three
        // subcommands.
        assertTrue(Console.run("suggest /quaverix ").contains("[catch, journal, leap]"), "command tree");
    }
}
