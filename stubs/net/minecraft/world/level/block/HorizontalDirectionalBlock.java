// Stand-in for HorizontalDirectionalBlock: a block with a FACING property.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import java.util.function.Function;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.Property;

public abstract class HorizontalDirectionalBlock extends Block {

	public static final Property<Direction> FACING = new Property<>("facing");

	public HorizontalDirectionalBlock(Properties properties) {
		super(properties);
		registerDefaultState(defaultBlockState().setValue(FACING, Direction.NORTH));
	}

	protected abstract MapCodec<? extends HorizontalDirectionalBlock> codec();

	/** Block codecs serve the game's data files, which the stand-in doesn't write: none is made. */
	protected static <B extends Block> MapCodec<B> simpleCodec(Function<Properties, B> factory) { return null; }
}
