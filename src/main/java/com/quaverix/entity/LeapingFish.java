/*
 * A fish item that leaps along a hand-computed arc: each tick applies drag and gravity itself, and
 * the server hands the fish to any player within touch range. Catching happens by touch or when a
 * player hits the fish. The catch drops the item toward the player, spawns XP, records the catch
 * as a Leap source through CatchLogic and then discards the entity. If nobody catches it, the
 * server splashes and removes it once it falls back into water or its age passes 160 ticks. The
 * item stack and frozen flag are synced to clients; weight and angler live only in plain fields
 * set by create.
 */
package com.quaverix.entity;

import com.quaverix.fish.CatchLogic;
import com.quaverix.fish.FishSpecies;
import com.quaverix.fish.SizeClass;
import com.quaverix.item.FishItem;
import com.quaverix.registry.ModComponents;
import com.quaverix.registry.ModEntities;
import com.quaverix.registry.ModSounds;

import java.util.UUID;

import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

/**
 * A fish that leaps out of the water on an arc under gravity. A player who
 * touches or hits it catches it as a Leap-source fish; otherwise it splashes
 * away when it falls back into water or after 8 seconds.
 */
public class LeapingFish extends Entity implements ItemSupplier {

    /**
     * Synced so the client's getItem, the ItemSupplier hook, returns the fish to draw.
     */
    private static final EntityDataAccessor<ItemStack> DATA_ITEM =
            SynchedEntityData.defineId(LeapingFish.class, EntityDataSerializers.ITEM_STACK);
    /**
     * While true, the fish stops moving, cannot be caught and ignores hits.
     */
    private static final EntityDataAccessor<Boolean> DATA_FROZEN =
            SynchedEntityData.defineId(LeapingFish.class, EntityDataSerializers.BOOLEAN);

    /**
     * Ticks since creation; it drives the splash grace period, the timeout and the particle
     * cadence.
     */
    private int age;
    /**
     * Weight passed to the recorded catch; 1000 holds only for a fish not built through create.
     */
    private int grams = 1000;
    @Nullable private UUID angler;

    public LeapingFish(EntityType<? extends LeapingFish> type, Level level) {
        super(type, level);
        this.noPhysics = true;   // rides its own arc, no block collision
    }

    /**
     * Fills in synced item, weight and angler but does not add the entity to the level; the caller
     * must do that.
     */
    public static LeapingFish create(ServerLevel level, CatchLogic.Catch c, Vec3 pos, Vec3 velocity, @Nullable UUID angler) {
        LeapingFish fish = new LeapingFish(ModEntities.LEAPING_FISH, level);
        fish.setPos(pos);
        fish.setDeltaMovement(velocity);
        fish.getEntityData().set(DATA_ITEM, c.toStack());
        fish.grams = c.grams();
        fish.angler = angler;
        return fish;
    }

    public void setFrozen(boolean frozen) {
        this.getEntityData().set(DATA_FROZEN, frozen);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        builder.define(DATA_ITEM, ItemStack.EMPTY);
        builder.define(DATA_FROZEN, false);
    }

    @Override
    public ItemStack getItem() {
        return this.getEntityData().get(DATA_ITEM);
    }

    public int age() {
        return age;
    }

    @Override
    public void tick() {
        super.tick();
        age++;

        // A frozen fish hangs in place and can't be caught.
        if (this.getEntityData().get(DATA_FROZEN)) {
            // Returning here skips the timeout check, but age keeps rising, so a fish frozen past
            // 160 ticks splashes away on its first unfrozen server tick.
            this.setDeltaMovement(Vec3.ZERO);
            return;
        }

        if (!level().isClientSide()) {
            // Any player close enough to touch it catches it.
            for (ServerPlayer p : level().getEntitiesOfClass(ServerPlayer.class, getBoundingBox().inflate(1.1))) {
                if (catchFor(p)) return;
            }
        }

        Vec3 v = getDeltaMovement();
        // Per tick: 1% horizontal drag and 0.03 gravity. Example: an upward speed of 0.6 reaches
        // zero after 20 ticks, which is the top of the arc.
        setDeltaMovement(v.x * 0.99, v.y - 0.03, v.z * 0.99);
        // Runs on both sides, so clients follow the arc themselves between position updates.
        move(MoverType.SELF, getDeltaMovement());

        if (level().isClientSide()) {
            // Drips on every other client tick; the client then returns, leaving despawning to the
            // server.
            if (age % 2 == 0) {
                level().addParticle(ParticleTypes.DRIPPING_WATER, getX(), getY(), getZ(), 0, 0, 0);
            }
            return;
        }

        // Fell back into the water or timed out: splash and despawn.
        boolean inWater = level().getFluidState(blockPosition()).isSource();
        // The age > 10 grace and the falling-only test stop a fish that starts in a water source
        // from vanishing at once; 160 ticks is 8 seconds at 20 ticks per second.
        if ((age > 10 && inWater && getDeltaMovement().y < 0) || age > 160) {
            ServerLevel sl = (ServerLevel) level();
            sl.sendParticles(ParticleTypes.SPLASH, getX(), getY() + 0.5, getZ(), 20, 0.4, 0.1, 0.4, 0.2);
            sl.playSound(null, getX(), getY(), getZ(), SoundEvents.FISH_SWIM, SoundSource.NEUTRAL, 1f, 1f);
            discard();
        }
    }

    @Override
    public boolean isPickable() {
        return true;
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float damage) {
        // Returning false leaves a removed or frozen fish untouched by the hit.
        if (isRemoved() || this.getEntityData().get(DATA_FROZEN)) return false;
        if (source.getEntity() instanceof ServerPlayer player) {
            catchFor(player);
        } else {
            // A hit from anything but a player removes the fish with no reward.
            discard();
        }
        return true;
    }

    private boolean catchFor(ServerPlayer player) {
        // Stops a second catch once the fish has already been taken in this tick.
        if (isRemoved()) return false;
        ServerLevel level = (ServerLevel) level();
        // The copy becomes the dropped item, kept apart from the stack in synced data.
        ItemStack stack = getItem().copy();
        level.sendParticles(new ItemParticleOption(ParticleTypes.ITEM, ItemStackTemplate.fromNonEmptyStack(stack)),
                getX(), getY(), getZ(), 16, 0.2, 0.2, 0.2, 0.15);
        level.sendParticles(ParticleTypes.CRIT, getX(), getY(), getZ(), 10, 0.3, 0.3, 0.3, 0.3);

        if (stack.getItem() instanceof FishItem fishItem) {
            FishSpecies species = fishItem.species;
            Integer size = stack.get(ModComponents.FISH_SIZE);
            // A stack without a size component falls back to size id 1.
            CatchLogic.Catch c = new CatchLogic.Catch(species, grams, SizeClass.byId(size == null ? 1 : size));
            ItemEntity drop = new ItemEntity(level, getX(), getY(), getZ(), stack);
            Vec3 toPlayer = player.position().subtract(position());
            // The drop gets 10% of the offset to the player, plus a lift of 0.08 times the fourth
            // root of the squared distance. Example: a player 16 blocks away horizontally gives
            // 1.6 horizontal and 0.08 × 4 = 0.32 lift.
            drop.setDeltaMovement(toPlayer.x * 0.1, toPlayer.y * 0.1 + Math.sqrt(Math.sqrt(toPlayer.lengthSqr())) * 0.08, toPlayer.z * 0.1);
            drop.setPickUpDelay(5);
            level.addFreshEntity(drop);
            // The orb spawns at the player and is worth twice the species' rarity XP.
            level.addFreshEntity(new ExperienceOrb(level, player.getX(), player.getY() + 0.5, player.getZ(), species.rarity().xp * 2));
            CatchLogic.recordCatch(player, c, CatchLogic.Source.LEAP);
            level.playSound(null, getX(), getY(), getZ(), ModSounds.CATCH_RARE, SoundSource.PLAYERS, 0.7f, 1.5f);
        }

        // Runs even when the item is not a FishItem; that fish vanishes without a drop or record.
        discard();
        return true;
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
    }

    @Nullable
    public UUID angler() {
        return angler;
    }
}
