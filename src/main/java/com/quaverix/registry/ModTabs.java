/*
 * Registers the mod's two creative tabs, one for fish and one for gear. The tabs build their
 * contents lazily in displayItems, reading the maps and lists filled by ModItems and the block
 * items in ModBlocks. So ModItems and ModBlocks must be registered before a tab is opened. Icons
 * are suppliers too: the fish tab looks up the blue_marlin species through FishSpecies.byId and
 * uses its bound item, which only exists once ModItems has bound it. The gear tab lists its items
 * in a fixed order, then every food in FoodDefs order.
 */
package com.quaverix.registry;

import com.quaverix.QuaveRix;
import com.quaverix.fish.FishSpecies;

import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTab;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class ModTabs {

    private ModTabs() {
    }

    public static final CreativeModeTab FISH = Registry.register(
            BuiltInRegistries.CREATIVE_MODE_TAB, QuaveRix.id("fish"),
            FabricCreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.quaverix.fish"))
                    .icon(() -> new ItemStack(FishSpecies.byId("blue_marlin").item()))
                    .displayItems((params, output) -> {
                        // Dry fish first, in species order, followed by every wet variant.
                        for (Item fish : ModItems.FISH.values()) {
                            output.accept(fish);
                        }
                        for (Item fish : ModItems.WET_FISH.values()) {
                            output.accept(fish);
                        }
                    })
                    .build());

    public static final CreativeModeTab GEAR = Registry.register(
            BuiltInRegistries.CREATIVE_MODE_TAB, QuaveRix.id("gear"),
            FabricCreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.quaverix.gear"))
                    .icon(() -> new ItemStack(ModItems.FLOUNDER_FLINTLOCK))
                    .displayItems((params, output) -> {
                        // Block entries come from ModBlocks and are accepted as items.
                        output.accept(ModBlocks.TACKLE_SHOP);
                        output.accept(ModItems.FISHING_JOURNAL);
                        output.accept(ModItems.SCALITE_SHARD);
                        output.accept(ModBlocks.SCALITE_BLOCK);
                        output.accept(ModBlocks.SCALITE_ORE);
                        output.accept(ModBlocks.DEEPSLATE_SCALITE_ORE);
                        output.accept(ModItems.BAMBOO_ROD);
                        output.accept(ModItems.REINFORCED_ROD);
                        output.accept(ModItems.SCALITE_ROD);
                        output.accept(ModItems.MAGMA_ROD);
                        output.accept(ModItems.TIDECALLER_ROD);
                        output.accept(ModItems.LEVIATHAN_ROD);
                        output.accept(ModItems.FLOUNDER_FLINTLOCK);
                        output.accept(ModItems.SEA_SCATTER);
                        output.accept(ModItems.HARPOON_GUN);
                        output.accept(ModItems.MINNOW_LAUNCHER);
                        output.accept(ModItems.SWORDFISH_BLADE);
                        output.accept(ModItems.SCALITE_ROUNDS);
                        output.accept(ModItems.BUCKSHOT_SHELLS);
                        output.accept(ModItems.HARPOON_BOLT);
                        output.accept(ModItems.FISHING_DYNAMITE);
                        output.accept(ModItems.CHUM_BAIT);
                        output.accept(ModItems.TACKLE_MERCHANT_CHARM);
                        // Foods go last, in the order ModItems.FOODS was filled.
                        for (Item food : ModItems.FOODS) {
                            output.accept(food);
                        }
                    })
                    .build());

    public static void init() {
    }
}
