// Stand-in for ItemEntity: an item on the ground, picked up by a player who touches it.
package net.minecraft.world.entity.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ItemEntity extends Entity {

	public static final EntityType<ItemEntity> TYPE = net.minecraft.core.Registry.register(BuiltInRegistries.ENTITY_TYPE,
			Identifier.withDefaultNamespace("item"), EntityType.Builder.<ItemEntity>of((t, l) -> new ItemEntity(l, 0, 0, 0, ItemStack.EMPTY),
					MobCategory.MISC).sized(0.25f, 0.25f).build(null));

	private final ItemStack item;
	private int pickupDelay;

	public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
		super(TYPE, level);
		this.item = item;
		setPos(x, y, z);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
	}

	public ItemStack getItem() { return item; }
	public void setPickUpDelay(int ticks) { pickupDelay = ticks; }

	@Override
	public void tick() {
		// There is no merging with nearby items and no despawn after 6000 ticks, both of which
		// Minecraft's item entity does.
		super.tick();
		Vec3 v = getDeltaMovement();
		setDeltaMovement(v.x * 0.98, isInWater() ? Math.max(v.y, 0) * 0.9 : (v.y - 0.04) * 0.98, v.z * 0.98);
		move(MoverType.SELF, getDeltaMovement());
		if (pickupDelay > 0) {
			pickupDelay--;
			return;
		}
		for (Player p : level().getEntitiesOfClass(Player.class, getBoundingBox().inflate(1.0))) {
			p.getInventory().add(item);
			if (item.isEmpty()) {
				discard();
				return;
			}
		}
	}

	@Override
	public String toString() { return super.toString() + " (" + item + ")"; }
}
