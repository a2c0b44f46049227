// Stand-in for BuiltInRegistries: the registries the mod registers into.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.entity.vehicle.boat.Boat;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.inventory.MenuType;

/**
 * Its static block loads a few vanilla classes so that their static fields register. Minecraft
 * instead fills these registries by running its Bootstrap, and has many more registries than the
 * eight held here.
 */
public final class BuiltInRegistries {
	private BuiltInRegistries() {}

	public static final Registry<Item> ITEM = new Registry<>(Registries.ITEM);
	public static final Registry<Block> BLOCK = new Registry<>(Registries.BLOCK);
	public static final Registry<EntityType<?>> ENTITY_TYPE = new Registry<>(Registries.ENTITY_TYPE);
	public static final Registry<MenuType<?>> MENU = new Registry<>(Registries.key("menu"));
	public static final Registry<SoundEvent> SOUND_EVENT = new Registry<>(Registries.key("sound_event"));
	public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = new Registry<>(Registries.key("data_component_type"));
	public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = new Registry<>(Registries.key("creative_mode_tab"));
	public static final Registry<MobEffect> MOB_EFFECT = new Registry<>(Registries.key("mob_effect"));

	static {
		// the game's bootstrap: vanilla content registers before anything reads the registries
		MobEffects.POISON.value();
		Blocks.AIR.asItem();
		Items.AIR.asItem();
		Zombie.TYPE.width();
		Boat.TYPE.width();
		ItemEntity.TYPE.width();
		ExperienceOrb.TYPE.width();
		FishingHook.TYPE.width();
	}
}
