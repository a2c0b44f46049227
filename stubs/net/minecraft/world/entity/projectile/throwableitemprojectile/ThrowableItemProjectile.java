// Stand-in for ThrowableItemProjectile: flies under gravity and hits what it meets.
package net.minecraft.world.entity.projectile.throwableitemprojectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public abstract class ThrowableItemProjectile extends Projectile implements ItemSupplier {

	private ItemStack item;

	protected ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) { super(type, level); }

	protected ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, LivingEntity owner, Level level, ItemStack item) {
		super(type, level);
		setOwner(owner);
		setPos(owner.getX(), owner.getEyePosition().y - 0.1, owner.getZ());
		this.item = item;
	}

	protected abstract Item getDefaultItem();

	@Override
	public ItemStack getItem() { return item == null ? new ItemStack(getDefaultItem()) : item; }
	protected double getDefaultGravity() { return 0.03; }

	@Override
	public void tick() {
		super.tick();
		if (!level().isClientSide()) {
			HitResult hit = findHit();
			if (hit.getType() != HitResult.Type.MISS) {
				onHit(hit);
				if (isRemoved()) return;
			}
		}
		noPhysics = true;
		move(MoverType.SELF, getDeltaMovement());
		Vec3 v = getDeltaMovement().scale(isInWater() ? 0.8 : 0.99);
		setDeltaMovement(v.x, v.y - getDefaultGravity(), v.z);
		// Minecraft's thrown items have no age limit like this 400-tick discard.
		if (tickCount > 400) discard();
	}
}
