// Stand-in for Player: inventory, hands, food, cooldowns, fishing hook, menus, eating.
package net.minecraft.world.entity.player;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.*;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {

	public static final EntityType<Player> TYPE = Registry.register(BuiltInRegistries.ENTITY_TYPE, Identifier.withDefaultNamespace("player"),
			EntityType.Builder.<Player>of((t, l) -> null, MobCategory.MISC).sized(0.6f, 1.8f).build(null));

	private final Inventory inventory = new Inventory(this);
	private final ItemCooldowns cooldowns = new ItemCooldowns();
	private final FoodData foodData = new FoodData();
	public FishingHook fishing;
	public AbstractContainerMenu containerMenu;
	private boolean creative;
	private int experience;
	private InteractionHand usingHand;
	private int useTicksLeft;
	private int containerCounter;

	protected Player(Level level) { super(TYPE, level); }
	public Inventory getInventory() { return inventory; }
	public ItemCooldowns getCooldowns() { return cooldowns; }
	public FoodData getFoodData() { return foodData; }
	public boolean isCreative() { return creative; }
	public void setCreative(boolean creative) { this.creative = creative; }
	public boolean hasInfiniteMaterials() { return creative; }
	public int getExperience() { return experience; }
	public void giveExperiencePoints(int points) { experience += points; }

	@Override
	public ItemStack getItemInHand(InteractionHand hand) {
		return hand == InteractionHand.MAIN_HAND ? inventory.getSelectedItem() : inventory.getItem(Inventory.SLOT_OFFHAND);
	}

	@Override
	public float getLuck() {
		for (MobEffectInstance e : getActiveEffects()) {
			// Read from the effect by name; Minecraft takes luck from the player's luck attribute.
			if (e.getEffect().value().name().equals("luck")) return e.getAmplifier() + 1;
		}
		return 0;
	}

	@Override
	public boolean isPickable() { return true; }

	public abstract void sendSystemMessage(Component message);

	public abstract void sendOverlayMessage(Component message);

	public java.util.OptionalInt openMenu(MenuProvider provider) {
		if (containerMenu != null) closeContainer();
		containerMenu = provider.createMenu(++containerCounter, inventory, this);
		net.minecraft.client.gui.screens.MenuScreens.open(containerMenu, provider.getDisplayName());
		return java.util.OptionalInt.of(containerCounter);
	}

	public void closeContainer() {
		if (containerMenu != null) {
			AbstractContainerMenu menu = containerMenu;
			containerMenu = null;
			menu.removed(this);
		}
	}

	public ItemEntity drop(ItemStack stack, boolean randomly) {
		// randomly is ignored and the item gets no throw motion, where Minecraft tosses it from
		// eye height.
		ItemEntity e = new ItemEntity(level(), getX(), getY(), getZ(), stack);
		e.setPickUpDelay(40);
		level().addFreshEntity(e);
		return e;
	}

	public void startUsingItem(InteractionHand hand, int ticks) {
		usingHand = hand;
		useTicksLeft = ticks;
	}

	@Override
	public void tick() {
		super.tick();
		cooldowns.tick();
		// Hunger ticks down on a clock here; Minecraft drains food through exhaustion from moving,
		// fighting and healing.
		if (tickCount % 300 == 0) foodData.setFoodLevel(Math.max(0, foodData.getFoodLevel() - 1)); // hunger
		if (usingHand != null && --useTicksLeft <= 0) {
			ItemStack stack = getItemInHand(usingHand);
			usingHand = null;
			if (!stack.isEmpty()) stack.getItem().finishUsingItem(stack, level(), this);
		}
	}
}
