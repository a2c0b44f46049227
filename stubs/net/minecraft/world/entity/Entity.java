// Stand-in for Entity: position, motion, box, synced data, attachments, ticking.
package net.minecraft.world.entity;

import java.util.*;

import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.*;

public abstract class Entity {

	private static int nextId;

	private final EntityType<?> type;
	private Level level;
	private final int id = nextId++;
	private UUID uuid = UUID.randomUUID();
	protected final RandomSource random = RandomSource.create();
	private final SynchedEntityData entityData;
	private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
	private double x;
	private double y;
	private double z;
	private Vec3 deltaMovement = Vec3.ZERO;
	private float yRot;
	private float xRot;
	private boolean removed;
	private Entity vehicle;
	protected boolean onGround;
	public boolean noPhysics;
	public boolean hurtMarked;
	public int tickCount;

	protected Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
		defineSynchedData(builder);
		this.entityData = builder.build();
	}

	protected abstract void defineSynchedData(SynchedEntityData.Builder builder);

	protected void readAdditionalSaveData(ValueInput input) {
	}

	protected void addAdditionalSaveData(ValueOutput output) {
	}

	public EntityType<?> getType() { return type; }
	public int getId() { return id; }
	public UUID getUUID() { return uuid; }
	public void setUUID(UUID uuid) { this.uuid = uuid; }
	@SuppressWarnings("unchecked") // a ServerPlayer's is its ServerLevel; Java 17 refuses that as an override, given Islands' instanceof
	public <L extends Level> L level() { return (L) level; }
	public void setLevel(Level level) { this.level = level; }
	public RandomSource getRandom() { return random; }
	public SynchedEntityData getEntityData() { return entityData; }
	public DamageSources damageSources() { return new DamageSources(); }

	public double getX() { return x; }
	public double getY() { return y; }
	public double getY(double fraction) { return y + getBbHeight() * fraction; }
	public double getZ() { return z; }
	public Vec3 position() { return new Vec3(x, y, z); }
	public int getBlockX() { return (int) Math.floor(x); }
	public int getBlockZ() { return (int) Math.floor(z); }
	public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void setPos(Vec3 v) { setPos(v.x, v.y, v.z); }
	public Vec3 getDeltaMovement() { return deltaMovement; }
	public void setDeltaMovement(Vec3 v) { deltaMovement = v; }
	public void setDeltaMovement(double dx, double dy, double dz) { setDeltaMovement(new Vec3(dx, dy, dz)); }
	public float getYRot() { return yRot; }
	public void setYRot(float yRot) { this.yRot = yRot; }
	public float getXRot() { return xRot; }
	public void setXRot(float xRot) { this.xRot = Math.max(-90, Math.min(90, xRot)); }
	public float getBbWidth() { return type.width(); }
	public float getBbHeight() { return type.height(); }
	public float getEyeHeight() { return getBbHeight() * 0.85f; }
	public Vec3 getEyePosition() { return new Vec3(x, y + getEyeHeight(), z); }

	public Vec3 getViewVector(float partialTick) {
		// partialTick is ignored, so there is no interpolation between ticks as in Minecraft.
		double p = Math.toRadians(xRot);
		double yw = Math.toRadians(yRot);
		return new Vec3(-Math.sin(yw) * Math.cos(p), -Math.sin(p), Math.cos(yw) * Math.cos(p));
	}

	public void lookAt(Entity target, float maxYaw, float maxPitch) {
		double dx = target.getX() - x;
		double dz = target.getZ() - z;
		double dy = target.getEyePosition().y - getEyePosition().y;
		// maxYaw and maxPitch are ignored and the turn is immediate, where Mob.lookAt in Minecraft
		// turns at most that many degrees per call.
		setYRot((float) Math.toDegrees(Math.atan2(-dx, dz)));
		setXRot((float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
	}

	public AABB getBoundingBox() {
		double w = getBbWidth() / 2;
		return new AABB(x - w, y, z - w, x + w, y + getBbHeight(), z + w);
	}

	/** Moves by the motion; without noPhysics it stops on top of a solid block. */
	public void move(MoverType type, Vec3 motion) {
		double nx = x + motion.x;
		double ny = y + motion.y;
		double nz = z + motion.z;
		onGround = false;
		// Only the block at the destination is checked, and only while falling or level;
		// Minecraft's move collides against block and entity boxes along the path on all axes.
		if (!noPhysics && motion.y <= 0 && level.getBlockState(BlockPos.containing(nx, ny, nz)).isSolid()) {
			ny = Math.floor(ny) + 1;
			deltaMovement = new Vec3(deltaMovement.x * 0.5, 0, deltaMovement.z * 0.5);
			onGround = true;
		}
		setPos(nx, ny, nz);
	}

	/**
	 * This stub also counts any solid block just below; Minecraft returns only the flag that move
	 * set.
	 */
	public boolean onGround() { return onGround || level.getBlockState(BlockPos.containing(x, y - 0.01, z)).isSolid(); }
	public boolean isInWater() { return level.getFluidState(blockPosition()).is(FluidTags.WATER); }
	public Entity getVehicle() { return vehicle; }

	public boolean startRiding(Entity vehicle) {
		// Only the rider's field is set; Minecraft also checks that the pair may ride and adds the
		// rider to the vehicle's passengers.
		this.vehicle = vehicle;
		return true;
	}

	public boolean isSpectator() { return false; }
	public boolean isPickable() { return false; }
	public boolean fireImmune() { return type.fireImmune(); }
	public ItemStack getPickResult() { return ItemStack.EMPTY; }

	public void tick() { tickCount++; }
	public boolean isRemoved() { return removed; }
	public void discard() { removed = true; }

	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) { return false; }
	public InteractionResult interact(Player player, InteractionHand hand) { return InteractionResult.PASS; }

	@SuppressWarnings("unchecked")
	public <A> A getAttached(AttachmentType<A> type) { return (A) attachments.get(type); }

	public <A> A setAttached(AttachmentType<A> type, A value) {
		@SuppressWarnings("unchecked") A old = (A) attachments.put(type, type.sync(value));
		return old;
	}

	public Map<AttachmentType<?>, Object> getAttachments() { return attachments; }

	@Override
	public String toString() {
		return String.format("#%d %s at %.1f %.1f %.1f", id, BuiltInRegistries.ENTITY_TYPE.getKey(type), x, y, z);
	}
}
