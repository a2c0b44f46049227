// Stand-in for BlockItem: the item of a block, named after it.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {

	private final Block block;

	public BlockItem(Block block, Properties properties) {
		super(properties);
		this.block = block;
		block.setItem(this);
	}

	public Block getBlock() { return block; }

	@Override
	public String getDescriptionId() {
		return properties.blockDescriptionPrefix ? block.getDescriptionId() : super.getDescriptionId();
	}
}
