// Stand-in for ContainerLevelAccess: the level and block a menu was opened at, if any.
package net.minecraft.world.inventory;

import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public interface ContainerLevelAccess {

	ContainerLevelAccess NULL = new ContainerLevelAccess() {
		@Override
		public void execute(BiConsumer<Level, BlockPos> action) {
		}
	};

	void execute(BiConsumer<Level, BlockPos> action);

	static ContainerLevelAccess create(Level level, BlockPos pos) { return action -> action.accept(level, pos); }
}
