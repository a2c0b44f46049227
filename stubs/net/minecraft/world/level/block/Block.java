// Stand-in for Block: default state, item, name and right-click hook.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.BlockHitResult;

public class Block extends BlockBehaviour implements ItemLike {

	public final Properties properties;
	private BlockState defaultState;
	private Item item;

	public Block(Properties properties) {
		this.properties = properties;
		this.defaultState = new BlockState(this, Map.of());
	}

	public BlockState defaultBlockState() { return defaultState; }
	protected void registerDefaultState(BlockState state) { defaultState = state; }

	/** The stand-in links a block and its block item here when the item is made. */
	public void setItem(Item item) { this.item = item; }

	@Override
	public Item asItem() { return item == null ? Items.AIR : item; }

	public String getDescriptionId() {
		Identifier id = BuiltInRegistries.BLOCK.getKey(this);
		return "block." + id.getNamespace() + "." + id.getPath();
	}

	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
		return InteractionResult.PASS;
	}

	public InteractionResult use(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
		// Only the no-item hook runs; the game tries the held item's useItemOn first.
		return useWithoutItem(state, level, pos, player, hit);
	}
}
