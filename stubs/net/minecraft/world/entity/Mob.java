// Stand-in for Mob: goals, persistence, interaction.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.PathType;

public abstract class Mob extends LivingEntity {

	protected final GoalSelector goalSelector = new GoalSelector();

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		registerGoals();
	}

	public static AttributeSupplier.Builder createMobAttributes() {
		return AttributeSupplier.builder().add(Attributes.MAX_HEALTH, 20).add(Attributes.FOLLOW_RANGE, 16)
				.add(Attributes.MOVEMENT_SPEED, 0.25);
	}

	protected void registerGoals() {
	}

	public void setPersistenceRequired() {} // nothing despawns here

	/**
	 * Ignored here; Minecraft stores the malus for the pathfinder.
	 */
	public void setPathfindingMalus(PathType type, float malus) {
	}

	public boolean removeWhenFarAway(double distanceSqr) { return true; }

	public Object finalizeSpawn(ServerLevel level, DifficultyInstance difficulty, EntitySpawnReason reason, Object data) {
		// Returns the data untouched; Minecraft also rolls the mob's follow-range bonus and
		// left-handedness here.
		return data;
	}

	protected InteractionResult mobInteract(Player player, InteractionHand hand) { return InteractionResult.PASS; }

	@Override
	public InteractionResult interact(Player player, InteractionHand hand) { return mobInteract(player, hand); }

	@Override
	public boolean isPickable() { return true; }

	@Override
	public void tick() {
		super.tick();
		goalSelector.tick();
	}
}
