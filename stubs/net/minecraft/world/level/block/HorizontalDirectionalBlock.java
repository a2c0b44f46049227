// Stand-in for HorizontalDirectionalBlock: a block with a FACING property.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.Property;

public class HorizontalDirectionalBlock extends Block {

	public static final Property<Direction> FACING = new Property<>("facing");

	public HorizontalDirectionalBlock(Properties properties) {
		super(properties);
		registerDefaultState(defaultBlockState().setValue(FACING, Direction.NORTH));
	}
}
