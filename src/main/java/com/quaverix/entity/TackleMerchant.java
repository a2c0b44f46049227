/*
 * A persistent merchant whose only goals are staying afloat and looking at players or around, so
 * it keeps to one spot. On the server, interacting opens a fresh ShopMenu under the shop title and
 * plays a trade sound. The static spawn method builds, finalizes and adds one, then marks the
 * seabed two blocks east with an orange LocatorBeacon.
 */
package com.quaverix.entity;

import com.quaverix.island.LocatorBeacon;
import com.quaverix.registry.ModEntities;
import com.quaverix.shop.ShopMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.phys.Vec3;

/**
 * A persistent merchant that stands in place, looks at nearby players and
 * opens the tackle shop when interacted with.
 */
public class TackleMerchant extends PathfinderMob {

	public TackleMerchant(EntityType<? extends TackleMerchant> type, Level level) {
		super(type, level);
		// Together with removeWhenFarAway returning false, this keeps the merchant from ever
		// despawning.
		this.setPersistenceRequired();
		// A negative malus marks water as impassable for path planning.
		this.setPathfindingMalus(PathType.WATER, -1.0F);
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Follow range is 8 blocks; no goal here walks anywhere, so the movement speed only
		// matters to other code that moves it.
		return Mob.createMobAttributes()
				.add(Attributes.MAX_HEALTH, 20.0)
				.add(Attributes.MOVEMENT_SPEED, 0.35)
				.add(Attributes.FOLLOW_RANGE, 8.0);
	}

	@Override
	protected void registerGoals() {
		// Lower numbers win: staying afloat comes before looking at players, and idle looking
		// comes last.
		this.goalSelector.addGoal(0, new FloatGoal(this));
		// Turns to face players within 6 blocks.
		this.goalSelector.addGoal(1, new LookAtPlayerGoal(this, Player.class, 6.0F));
		this.goalSelector.addGoal(2, new RandomLookAroundGoal(this));
	}

	@Override
	public boolean removeWhenFarAway(double distanceSqr) {
		return false;
	}

	@Override
	public ItemStack getPickResult() {
		// Pick-block on the merchant yields nothing.
		return ItemStack.EMPTY;
	}

	// Interacting opens the tackle shop.
	@Override
	protected InteractionResult mobInteract(Player player, InteractionHand hand) {
		// The client also returns SUCCESS so the hand swings, but only the server opens the menu
		// and plays the sound.
		if (!level().isClientSide()) {
			this.lookAt(player, 30.0F, 30.0F);
			player.openMenu(new SimpleMenuProvider(
					(id, inventory, p) -> new ShopMenu(id, inventory),
					Component.translatable("gui.quaverix.shop.title")));
			level().playSound(null, blockPosition(), SoundEvents.VILLAGER_TRADE, SoundSource.NEUTRAL, 1.0F, 1.0F);
		}
		return InteractionResult.SUCCESS;
	}

	/**
	 * Spawns a merchant at the given position with particles and a sound, and
	 * places an orange locator beacon on the ocean floor beside it.
	 */
	public static void spawn(ServerLevel level, Vec3 pos) {
		TackleMerchant merchant = new TackleMerchant(ModEntities.TACKLE_MERCHANT, level);
		merchant.setPos(pos.x, pos.y, pos.z);
		// Finalized before addFreshEntity, so spawn setup is done when the merchant enters the
		// world.
		merchant.finalizeSpawn(level, level.getCurrentDifficultyAt(merchant.blockPosition()), EntitySpawnReason.MOB_SUMMONED, null);
		level.addFreshEntity(merchant);
		level.sendParticles(ParticleTypes.HAPPY_VILLAGER, pos.x, pos.y + 1, pos.z, 20, 0.4, 0.5, 0.4, 0.1);
		level.playSound(null, merchant.blockPosition(), SoundEvents.VILLAGER_YES, SoundSource.NEUTRAL, 1.0F, 1.0F);
		// Mark the ocean floor two blocks beside the merchant:
		BlockPos beaconCol = merchant.blockPosition().offset(2, 0, 0);
		// The OCEAN_FLOOR heightmap gives the first free y above the top motion-blocking block, so
		// subtracting 1 lands on that block. Example: a seabed top at y=40 reads 41, so the beacon
		// goes at 40.
		int groundY = level.getHeight(Heightmap.Types.OCEAN_FLOOR, beaconCol.getX(), beaconCol.getZ()) - 1;
		LocatorBeacon.place(level, new BlockPos(beaconCol.getX(), groundY, beaconCol.getZ()), DyeColor.ORANGE);
	}
}
