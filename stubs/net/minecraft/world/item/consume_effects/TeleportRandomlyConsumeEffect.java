// Stand-in for TeleportRandomlyConsumeEffect: a jump of up to 16 blocks onto the surface.
package net.minecraft.world.item.consume_effects;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;

public record TeleportRandomlyConsumeEffect() implements ConsumeEffect {

	@Override
	public boolean apply(Level level, ItemStack stack, LivingEntity entity) {
		double x = entity.getX() + (level.getRandom().nextDouble() - 0.5) * 32;
		double z = entity.getZ() + (level.getRandom().nextDouble() - 0.5) * 32;
		// Lands straight on the top of the column, with none of Minecraft's safe-spot checks or
		// retries.
		entity.setPos(x, level.getHeight(Heightmap.Types.WORLD_SURFACE, (int) Math.floor(x), (int) Math.floor(z)), z);
		return true;
	}
}
