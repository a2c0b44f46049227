// Stand-in for AbstractBoat: a boat the player can board.
package net.minecraft.world.entity.vehicle.boat;

import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class AbstractBoat extends Entity {

	protected AbstractBoat(EntityType<? extends AbstractBoat> type, Level level) { super(type, level); }

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
	}

	@Override
	public boolean isPickable() { return true; }

	@Override
	public InteractionResult interact(Player player, InteractionHand hand) {
		// Boards unconditionally; Minecraft refuses a sneaking player or a full boat.
		player.startRiding(this);
		player.setPos(getX(), getY() + 0.5, getZ());
		return InteractionResult.SUCCESS;
	}
}
