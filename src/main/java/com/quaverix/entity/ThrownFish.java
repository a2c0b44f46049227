/*
 * A thrown fish projectile with low gravity. On hitting an entity, the server deals 7 damage plus
 * 2 per rarity step of a FishItem species, and a pufferfish also poisons living targets. On any
 * hit, the server spawns item particles, plays a squish and removes the projectile.
 */
package com.quaverix.entity;

import com.quaverix.item.FishItem;
import com.quaverix.registry.ModEntities;

import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

/**
 * A thrown fish. Damage grows with the species' rarity, and a pufferfish
 * poisons what it hits.
 */
public class ThrownFish extends ThrowableItemProjectile {

	public ThrownFish(EntityType<? extends ThrownFish> type, Level level) {
		super(type, level);
	}

	public ThrownFish(Level level, LivingEntity owner, ItemStack stack) {
		super(ModEntities.THROWN_FISH, owner, level, stack);
	}

	@Override
	protected Item getDefaultItem() {
		// Cod is used when no stack was supplied.
		return Items.COD;
	}

	@Override
	protected double getDefaultGravity() {
		// 0.02 per tick, so the fish flies flatter than the default gravity would allow.
		return 0.02;
	}

	@Override
	protected void onHitEntity(EntityHitResult hitResult) {
		super.onHitEntity(hitResult);
		Entity target = hitResult.getEntity();
		ItemStack stack = getItem();
		float damage = 7.0f;
		if (stack.getItem() instanceof FishItem fish) {
			// Example: a species whose rarity has ordinal 2 deals 7 + 4 = 11; a stack that is not
			// a FishItem stays at 7.
			damage += fish.species.rarity().ordinal() * 2.0f;
		}
		if (level() instanceof ServerLevel level) {
			target.hurtServer(level, damageSources().thrown(this, getOwner()), damage);
			if (stack.is(Items.PUFFERFISH) && target instanceof LivingEntity living) {
				// 100 ticks, or 5 seconds, of Poison at amplifier 1, which is level II, credited
				// to the thrower.
				living.addEffect(new MobEffectInstance(MobEffects.POISON, 100, 1), getOwner());
			}
		}
	}

	@Override
	protected void onHit(HitResult hitResult) {
		super.onHit(hitResult);
		if (level() instanceof ServerLevel level) {
			// Item particles and a squish on impact.
			level.sendParticles(new ItemParticleOption(ParticleTypes.ITEM, ItemStackTemplate.fromNonEmptyStack(getItem())),
					getX(), getY(), getZ(), 12, 0.15, 0.15, 0.15, 0.1);
			level.playSound(null, getX(), getY(), getZ(), SoundEvents.SLIME_SQUISH_SMALL, SoundSource.NEUTRAL, 1.0F, 1.2F);
			// Removal happens only on the server, after the particles and sound, for block and
			// entity hits alike.
			discard();
		}
	}
}
