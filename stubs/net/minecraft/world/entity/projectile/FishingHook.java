// Stand-in for FishingHook: cast, settle in water, wait (shortened by lure), bite, reel in the loot.
package net.minecraft.world.entity.projectile;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.*;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.phys.Vec3;

public class FishingHook extends Projectile {

	/**
	 * Its factory yields null, so TYPE.create gives no hook; the real type builds one.
	 */
	public static final EntityType<FishingHook> TYPE = Registry.register(BuiltInRegistries.ENTITY_TYPE,
			Identifier.withDefaultNamespace("fishing_bobber"),
			EntityType.Builder.<FishingHook>of((t, l) -> null, MobCategory.MISC).sized(0.25f, 0.25f).build(null));

	private enum OpenWaterType { ABOVE_WATER, INSIDE_WATER, INVALID }

	private int timeUntilLured;
	private int timeUntilHooked;
	private int nibble;
	private boolean openWater;
	private final int luck;
	private final int lureSpeed;

	public FishingHook(Player player, Level level, int luck, int lureSpeed) {
		super(TYPE, level);
		this.luck = Math.max(0, luck);
		this.lureSpeed = Math.max(0, lureSpeed);
		setOwner(player);
		setPos(player.getEyePosition());
		Vec3 look = player.getViewVector(1f);
		setDeltaMovement(look.x * 0.8, look.y * 0.8 + 0.2, look.z * 0.8);
		player.fishing = this;
	}

	public Player getPlayerOwner() { return getOwner() instanceof Player p ? p : null; }

	@Override
	public void tick() {
		super.tick();
		Player owner = getPlayerOwner();
		if (owner == null) {
			discard();
			return;
		}
		if (level().isClientSide() || shouldStopFishing(owner)) return;
		BlockPos pos = blockPosition();
		FluidState fluid = level().getFluidState(pos);
		if (fluid.is(FluidTags.WATER)) {
			setDeltaMovement(Vec3.ZERO);
			// Checks only the block above; the real hook surveys a wider area.
			openWater = getOpenWaterTypeForBlock(pos.above()) != OpenWaterType.INVALID;
			catchingFish(pos);
		} else {
			Vec3 v = getDeltaMovement();
			move(MoverType.SELF, v);
			setDeltaMovement(v.x * 0.92, v.y * 0.92 - 0.03, v.z * 0.92);
		}
	}

	private OpenWaterType getOpenWaterTypeForBlock(BlockPos pos) {
		if (level().getBlockState(pos).isAir()) return OpenWaterType.ABOVE_WATER;
		return level().getFluidState(pos).is(FluidTags.WATER) ? OpenWaterType.INSIDE_WATER : OpenWaterType.INVALID;
	}

	private boolean shouldStopFishing(Player owner) {
		boolean main = owner.getMainHandItem().is(Items.FISHING_ROD);
		boolean off = owner.getOffhandItem().is(Items.FISHING_ROD);
		if (owner.isRemoved() || !(main || off) || position().distanceTo(owner.position()) > 32) {
			discard();
			return true;
		}
		return false;
	}

	/** One tick of the lure cycle: wait, then a fish approaches, then it nibbles for a short while. */
	private void catchingFish(BlockPos pos) {
		if (nibble > 0) {
			nibble--;
			if (nibble <= 0) {
				timeUntilLured = 0;
				timeUntilHooked = 0;
			}
		} else if (timeUntilHooked > 0) {
			timeUntilHooked--;
			if (timeUntilHooked <= 0) {
				nibble = 20 + random.nextInt(21);
				level().playSound(null, getX(), getY(), getZ(), SoundEvents.FISHING_BOBBER_SPLASH, SoundSource.NEUTRAL, 0.25f, 1f);
			}
		} else if (timeUntilLured > 0) {
			timeUntilLured--;
			if (timeUntilLured <= 0) timeUntilHooked = 20 + random.nextInt(61);
		} else {
			// Rain and open sky do not shorten or lengthen the wait here.
			timeUntilLured = Math.max(1, 100 + random.nextInt(501) - lureSpeed);
		}
	}

	/** Reels in: with a fish on the line the loot goes to the player; returns the rod damage. */
	public int retrieve(ItemStack rod) {
		Player player = getPlayerOwner();
		int damage = 0;
		if (player != null && !level().isClientSide() && nibble > 0) {
			// Only the level goes in; the real hook also passes position, rod and luck.
			LootParams params = new LootParams(level());
			LootTable table = LootTable.FISHING;
			ObjectArrayList<ItemStack> items = table.getRandomItems(params);
			for (ItemStack stack : items) {
				// the line brings the catch in to the angler's feet
				level().addFreshEntity(new ItemEntity(level(), player.getX(), player.getY(), player.getZ(), stack));
			}
			if (!items.isEmpty()) {
				level().addFreshEntity(new ExperienceOrb(level(), player.getX(), player.getY() + 0.5, player.getZ(), 1 + random.nextInt(6)));
			}
			// Only 0 or 1; the real hook also returns 2 when grounded and 3 or 5 for hooked
			// entities.
			damage = 1;
		}
		discard();
		return damage;
	}

	@Override
	public void discard() {
		super.discard();
		Player player = getPlayerOwner();
		if (player != null && player.fishing == this) player.fishing = null;
	}

	@Override
	public String toString() { return super.toString() + (nibble > 0 ? " (bite!)" : openWater ? " (in open water)" : ""); }
}
