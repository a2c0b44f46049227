/*
 * A thrown projectile that detonates once, on its first server tick in water or when it hits
 * something. The blast never breaks blocks. In water with a player owner, it rolls two to five
 * catches, drops each with a random upward toss and records it as a Dynamite source. If anything
 * was caught, it adds XP, splash and bubble particles and an overlay message with the count.
 */
package com.quaverix.entity;

import com.quaverix.fish.CatchLogic;
import com.quaverix.registry.ModEntities;
import com.quaverix.registry.ModItems;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Thrown fishing dynamite. Explodes on impact or on entering water; an
 * explosion in water rolls a few catches for the thrower, drops them at the
 * blast and records them in the journal.
 */
public class ThrownDynamite extends ThrowableItemProjectile {

	/**
	 * One-shot guard: tick and onHit can both reach detonate in the same tick, and without it the
	 * explosion and the catch rolls would repeat.
	 */
	private boolean detonated;

	public ThrownDynamite(EntityType<? extends ThrownDynamite> type, Level level) {
		super(type, level);
	}

	public ThrownDynamite(Level level, LivingEntity owner) {
		super(ModEntities.DYNAMITE, owner, level, ModItems.FISHING_DYNAMITE.getDefaultInstance());
	}

	@Override
	protected Item getDefaultItem() {
		return ModItems.FISHING_DYNAMITE;
	}

	@Override
	public void tick() {
		super.tick();
		// Clients only draw the fuse trail; detonation is server-only.
		if (level().isClientSide()) {
			level().addParticle(ParticleTypes.SMOKE, getX(), getY() + 0.3, getZ(), 0, 0.02, 0);
			level().addParticle(ParticleTypes.SMALL_FLAME, getX(), getY() + 0.3, getZ(), 0, 0.01, 0);
		} else if (isInWater()) {
			// Entering water sets it off right away.
			detonate(true);
		}
	}

	@Override
	protected void onHit(HitResult hitResult) {
		super.onHit(hitResult);
		// Passes whether the projectile is in water at the moment of impact, which decides blast
		// power and catches.
		if (!level().isClientSide()) detonate(isInWater());
	}

	private void detonate(boolean water) {
		if (detonated) return;
		detonated = true;
		ServerLevel level = (ServerLevel) level();
		// ExplosionInteraction.NONE leaves blocks intact; water raises the power from 2.0 to 2.5.
		level.explode(this, getX(), getY(), getZ(), water ? 2.5F : 2.0F, Level.ExplosionInteraction.NONE);
		// Catches are only rolled when the thrower is a server player; any other owner gets just
		// the blast.
		if (water && getOwner() instanceof ServerPlayer player) {
			// nextInt(4) gives 0 to 3, so between 2 and 5 rolls.
			int count = 2 + level.getRandom().nextInt(4);
			int caught = 0;
			for (int i = 0; i < count; i++) {
				CatchLogic.Catch c = CatchLogic.rollFor(player, level, blockPosition(), 2, 0f);
				// A null roll ends all remaining rolls, so the haul can be smaller than count, or
				// zero.
				if (c == null) break;
				ItemEntity drop = new ItemEntity(level, getX(), getY() + 0.5, getZ(), c.toStack());
				drop.setDeltaMovement(new Vec3(
						(level.getRandom().nextFloat() - 0.5) * 0.3,
						0.5 + level.getRandom().nextFloat() * 0.3,
						(level.getRandom().nextFloat() - 0.5) * 0.3));
				level.addFreshEntity(drop);
				CatchLogic.recordCatch(player, c, CatchLogic.Source.DYNAMITE);
				caught++;
			}
			if (caught > 0) {
				// 2 XP per fish caught.
				level.addFreshEntity(new ExperienceOrb(level, getX(), getY() + 0.5, getZ(), caught * 2));
				level.sendParticles(ParticleTypes.SPLASH, getX(), getY() + 0.5, getZ(), 60, 1.2, 0.4, 1.2, 0.4);
				level.sendParticles(ParticleTypes.BUBBLE_COLUMN_UP, getX(), getY(), getZ(), 40, 1.0, 0.5, 1.0, 0.2);
				player.sendOverlayMessage(Component.translatable("msg.quaverix.dynamite_haul", caught)
						.withStyle(ChatFormatting.GOLD));
			}
		}
		// Removed after every detonation, whether or not anything was caught.
		discard();
	}
}
