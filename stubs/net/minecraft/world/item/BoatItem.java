// Stand-in for BoatItem: puts a boat on the water in front of the player.
package net.minecraft.world.item;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.boat.Boat;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class BoatItem extends Item {

	public BoatItem(Properties properties) { super(properties); }

	@Override
	public InteractionResult use(Level level, Player player, InteractionHand hand) {
		if (!level.isClientSide()) {
			// Unlike Minecraft, there is no look raycast to water or a block: the boat always goes
			// two blocks ahead at the player's feet height.
			Vec3 at = player.position().add(player.getViewVector(1f).scale(2));
			Boat boat = new Boat(level);
			boat.setPos(at.x, player.getY(), at.z);
			level.addFreshEntity(boat);
			player.getItemInHand(hand).consume(1, player);
		}
		return InteractionResult.SUCCESS;
	}
}
