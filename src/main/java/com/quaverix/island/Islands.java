package com.quaverix.island;

import com.quaverix.QuaveRix;
import com.quaverix.fish.CatchLogic;
import com.quaverix.registry.ModItems;
import com.quaverix.util.Advancements;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.boat.AbstractBoat;
import net.minecraft.world.item.BoatItem;
import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/**
 * The island map: concentric danger rings around the overworld respawn
 * point. Distance from {@code getRespawnData().pos()} picks the zone:
 *
 * <pre>
 *   0  &lt;  700   green
 *   1  &lt; 1600   yellow
 *   2  &lt; 3000   red
 *   3  &gt;= 3000  purple
 * </pre>
 *
 * Mob strengthening is a permanent ADD_MULTIPLIED_BASE modifier on
 * health/attack, applied once at entity load. The boat lock uses
 * {@code totalEarned} (lifetime earnings).
 */
public final class Islands {
	private Islands() {
	}

	/** Lifetime fish earnings needed to unlock boats. */
	public static final int BOAT_THRESHOLD = 120;

	/**
	 * Ring radii in blocks, ascending. Their count plus one gives the four tiers (0 to 3), which
	 * must match COLORS and the difficulty.N translation keys.
	 */
	private static final int[] RINGS = {700, 1600, 3000};

	private static final ChatFormatting[] COLORS = {
			ChatFormatting.GREEN, ChatFormatting.YELLOW, ChatFormatting.RED, ChatFormatting.DARK_PURPLE
	};

	private static final Identifier HEALTH_ID = QuaveRix.id("island_health");
	private static final Identifier DAMAGE_ID = QuaveRix.id("island_damage");
	/**
	 * The last ring announced to each player. A missing entry means the next check always
	 * announces.
	 */
	private static final Map<UUID, Integer> LAST = new HashMap<>();

	/**
	 * The danger ring (0 …) for a position: concentric circles around
	 * the respawn point — green near, red far, purple beyond. Always 0
	 * outside the overworld.
	 */
	public static int difficulty(ServerLevel level, BlockPos pos) {
		if (level.dimension() != Level.OVERWORLD) {
			return 0;
		}
		BlockPos spawn = level.getRespawnData().pos();
		double dx = pos.getX() - spawn.getX();
		double dz = pos.getZ() - spawn.getZ();
		// Horizontal distance only; height is ignored. For example, dx 600 and dz 800 give d =
		// 1000, which is tier 1.
		double d = Math.sqrt(dx * dx + dz * dz);
		int tier = 0;
		// A ring edge belongs to the outer tier: d exactly 700 is tier 1, not 0.
		while (tier < RINGS.length && d >= RINGS[tier]) {
			tier++;
		}
		return tier;
	}

	public static Component name(int difficulty) {
		// COLORS is indexed directly, so a value outside 0..3 throws instead of falling back.
		return Component.translatable("island.quaverix.difficulty." + difficulty)
				.withStyle(COLORS[difficulty], ChatFormatting.BOLD);
	}

	/** The boat lock: creative, or a lifetime tally of 120. */
	public static boolean boatUnlocked(Player player) {
		return player.isCreative()
				|| player instanceof ServerPlayer sp && CatchLogic.data(sp).totalEarned() >= BOAT_THRESHOLD;
	}

	/** Called after a sale credits {@code before -> after}; gives a boat when the threshold is crossed. */
	public static void onEarned(ServerPlayer player, long before, long after) {
		// Only the sale that crosses 120 gives a boat. A sale that starts at or above the
		// threshold gives nothing.
		if (before < BOAT_THRESHOLD && after >= BOAT_THRESHOLD) {
			ItemStack boat = new ItemStack(Items.OAK_BOAT);
			// add returns false when the inventory cannot take the stack. Dropping it at the
			// player keeps the boat from being lost.
			if (!player.getInventory().add(boat)) {
				player.drop(boat, false);
			}
			player.sendSystemMessage(Component.translatable("msg.quaverix.boat_unlocked")
					.withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD));
			Advancements.award(player, "set_sail");
		}
	}

	public static void init() {
		// Starter dock + a bamboo rod for brand-new players without a rod.
		ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
			ServerPlayer player = handler.getPlayer();
			if (player.level() instanceof ServerLevel level && level.dimension() == Level.OVERWORLD) {
				StarterDock.ensure(level, level.getRespawnData().pos());
			}
			// A zero play-time stat marks a first join. Returning players who lost their rod get
			// nothing.
			boolean brandNew = player.getStats().getValue(Stats.CUSTOM.get(Stats.PLAY_TIME)) == 0;
			boolean hasRod = false;
			for (ItemStack stack : player.getInventory()) {
				if (stack.getItem() instanceof FishingRodItem) {
					hasRod = true;
					break;
				}
			}
			if (brandNew && !hasRod) {
				ItemStack rod = new ItemStack(ModItems.BAMBOO_ROD);
				if (!player.getInventory().add(rod)) {
					player.drop(rod, false);
				}
			}
		});

		// The boat lock: refuse placing or boarding boats until unlocked
		// (the client side always passes).
		UseItemCallback.EVENT.register((player, level, hand) -> {
			// Only the server decides. Returning FAIL there stops the boat from being placed.
			if (player.getItemInHand(hand).getItem() instanceof BoatItem && !level.isClientSide() && !boatUnlocked(player)) {
				lockedMessage(player);
				return InteractionResult.FAIL;
			}
			return InteractionResult.PASS;
		});
		UseEntityCallback.EVENT.register((player, level, hand, entity, hit) -> {
			if (entity instanceof AbstractBoat && !level.isClientSide() && !boatUnlocked(player)) {
				lockedMessage(player);
				return InteractionResult.FAIL;
			}
			return InteractionResult.PASS;
		});

		// Difficulty scaling of hostile mobs at entity load.
		ServerEntityEvents.ENTITY_LOAD.register((entity, level) -> {
			// It must be a Mob to have attributes and an Enemy to count as hostile. Passive mobs
			// are never scaled.
			if (!(entity instanceof Mob mob) || !(entity instanceof Enemy)) {
				return;
			}
			int d = difficulty(level, mob.blockPosition());
			if (d == 0) {
				return;
			}
			AttributeInstance health = mob.getAttribute(Attributes.MAX_HEALTH);
			// Permanent modifiers are saved with the entity. The id check keeps a reloaded mob
			// from being boosted again.
			if (health != null && !health.hasModifier(HEALTH_ID)) {
				// This adds 0.4 × ring times the base value. A base of 20 becomes 36 in ring 2 and
				// 44 in ring 3.
				health.addPermanentModifier(new AttributeModifier(HEALTH_ID, d * 0.4, AttributeModifier.Operation.ADD_MULTIPLIED_BASE));
				// Without this reset the mob keeps its old health below the raised maximum.
				mob.setHealth(mob.getMaxHealth());
			}
			AttributeInstance damage = mob.getAttribute(Attributes.ATTACK_DAMAGE);
			if (damage != null && !damage.hasModifier(DAMAGE_ID)) {
				// Attack gets 0.3 × ring of its base, so ring 3 deals 1.9 times its base damage.
				damage.addPermanentModifier(new AttributeModifier(DAMAGE_ID, d * 0.3, AttributeModifier.Operation.ADD_MULTIPLIED_BASE));
			}
		});

		// Every 40 ticks, announce zone changes while standing on land in the overworld.
		ServerTickEvents.END_SERVER_TICK.register(server -> {
			// That is every 2 seconds at 20 ticks per second.
			if (server.getTickCount() % 40 != 0) {
				return;
			}
			for (ServerPlayer p : server.getPlayerList().getPlayers()) {
				// Checks in water or mid-air are skipped and LAST is left alone, so a change is
				// announced on the next landing.
				if (!(p.level() instanceof ServerLevel level) || level.dimension() != Level.OVERWORLD
						|| !p.onGround() || p.isInWater()) {
					continue;
				}
				int d = difficulty(level, p.blockPosition());
				// put returns the previous ring, or null the first time this player is checked.
				Integer last = LAST.put(p.getUUID(), d);
				if (last == null || last != d) {
					p.sendOverlayMessage(Component.translatable("msg.quaverix.island", name(d)));
				}
			}
		});
	}

	private static void lockedMessage(Player player) {
		// Players that are not server players show 0 earned.
		long earned = player instanceof ServerPlayer sp ? CatchLogic.data(sp).totalEarned() : 0;
		player.sendOverlayMessage(Component.translatable("msg.quaverix.boat_locked", earned, BOAT_THRESHOLD)
				.withStyle(ChatFormatting.RED));
	}
}
