/*
 * Registers four blocks, each with a block item of the same name, as the class initializes, and
 * defines the tackle shop block. Each static field calls register, which builds an id in the mod
 * namespace and sets it on the properties before the block is built, then registers the item
 * through ModItems. A right click on the shop, handled on the server only, opens a ShopMenu tied
 * to that block's level and position. init has an empty body, so calling it only loads the class
 * and runs the field initializers.
 */
package com.quaverix.registry;

import com.mojang.serialization.MapCodec;
import com.quaverix.QuaveRix;
import com.quaverix.shop.ShopMenu;

import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public final class ModBlocks {

    private ModBlocks() {
    }

    /**
     * strength sets hardness and blast resistance to one value: 2.5 for the shop, against 3.0 and
     * 4.5 for the two ores.
     */
    public static final Block TACKLE_SHOP = register("tackle_shop", TackleShopBlock::new,
            BlockBehaviour.Properties.of().strength(2.5f));
    public static final Block SCALITE_BLOCK = register("scalite_block", Block::new,
            BlockBehaviour.Properties.of().strength(5.0f));
    public static final Block SCALITE_ORE = register("scalite_ore", Block::new,
            BlockBehaviour.Properties.of().strength(3.0f));
    public static final Block DEEPSLATE_SCALITE_ORE = register("deepslate_scalite_ore", Block::new,
            BlockBehaviour.Properties.of().strength(4.5f));

    /** The shop counter: faces a horizontal direction; a right click opens the tackle shop. */
    public static class TackleShopBlock extends HorizontalDirectionalBlock {

        public TackleShopBlock(BlockBehaviour.Properties properties) {
            super(properties);
        }

        @Override
        protected MapCodec<TackleShopBlock> codec() {
            // The block has no fields beyond its properties, so the codec rebuilds it from those
            // alone.
            return simpleCodec(TackleShopBlock::new);
        }

        @Override
        protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
            // The client skips the menu and still returns SUCCESS, so the click counts as handled
            // on both sides.
            if (!level.isClientSide()) {
                // ContainerLevelAccess.create binds the menu to this level and position for
                // ShopMenu to use.
                player.openMenu(new SimpleMenuProvider(
                        (id, inventory, p) -> new ShopMenu(id, inventory, ContainerLevelAccess.create(level, pos)),
                        Component.translatable("gui.quaverix.shop.title")));
            }
            return InteractionResult.SUCCESS;
        }
    }

    /** Registers a block under the mod namespace, with its block item. */
    private static Block register(String name, Function<BlockBehaviour.Properties, Block> factory, BlockBehaviour.Properties properties) {
        // setId must run on the properties before the factory builds the block, because the block
        // takes its id from them.
        ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, QuaveRix.id(name));
        Block block = Registry.register(BuiltInRegistries.BLOCK, key, factory.apply(properties.setId(key)));
        // useBlockDescriptionPrefix gives the item the block.quaverix.<name> translation key
        // rather than an item key.
        ModItems.register(name, p -> new BlockItem(block, p), new Item.Properties().useBlockDescriptionPrefix());
        return block;
    }

    /**
     * The call loads the class, which runs the register calls in the field initializers above.
     */
    public static void init() {
    }
}
