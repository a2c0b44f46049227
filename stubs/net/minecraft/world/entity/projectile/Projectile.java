// Stand-in for Projectile: an owner, a shot, and hits on entities and blocks along its path.
package net.minecraft.world.entity.projectile;

import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public abstract class Projectile extends Entity {

	private Entity owner;

	protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
	}

	public Entity getOwner() { return owner; }
	public void setOwner(Entity owner) { this.owner = owner; }

	public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
		// Spread here is uniform in [0, 0.0075·inaccuracy) per axis and never negative, unlike
		// Minecraft's spread, which is centered on zero.
		Vec3 d = new Vec3(x, y, z).normalize().add(random.nextDouble() * 0.0075 * inaccuracy,
				random.nextDouble() * 0.0075 * inaccuracy, random.nextDouble() * 0.0075 * inaccuracy);
		setDeltaMovement(d.scale(velocity));
	}

	public void shootFromRotation(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
		double p = Math.toRadians(xRot);
		double yw = Math.toRadians(yRot);
		// The shooter's own motion is not added, as Minecraft does.
		shoot(-Math.sin(yw) * Math.cos(p), -Math.sin(p + Math.toRadians(roll)), Math.cos(yw) * Math.cos(p), velocity, inaccuracy);
	}

	/** The hit along this tick's motion: an entity (not the owner) first, else a solid block. */
	protected HitResult findHit() {
		Vec3 from = position();
		Vec3 to = from.add(getDeltaMovement());
		BlockHitResult block = level().clip(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
		Vec3 end = block.getType() == HitResult.Type.MISS ? to : block.getLocation();
		EntityHitResult entity = ProjectileUtil.getEntityHitResult(level(), this, from, end,
				getBoundingBox().expandTowards(getDeltaMovement()).inflate(1), e -> e.isPickable() && e != owner
						&& !(e instanceof Player && owner instanceof Player), 0.3f);
		return entity != null ? entity : block;
	}

	protected void onHit(HitResult result) {
		if (result instanceof EntityHitResult e) onHitEntity(e);
		else if (result instanceof BlockHitResult b) onHitBlock(b);
	}

	protected void onHitEntity(EntityHitResult result) {
	}

	protected void onHitBlock(BlockHitResult result) {
	}
}
