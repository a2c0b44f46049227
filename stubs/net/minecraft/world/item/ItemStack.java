// Stand-in for ItemStack: an item, a count and its data components.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.core.component.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {

	public static final ItemStack EMPTY = new ItemStack((ItemLike) null, 0);

	private final Item item;
	private int count;
	private final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();

	public ItemStack(ItemLike item) { this(item, 1); }

	public ItemStack(ItemLike item, int count) {
		this.item = item == null ? null : item.asItem();
		this.count = count;
	}

	public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }
	public Item getItem() { return isEmpty() ? Items.AIR : item; }
	public int getCount() { return isEmpty() ? 0 : count; }

	public void grow(int n) { count += n; }
	public void shrink(int n) { count -= n; }

	public void consume(int n, LivingEntity entity) { if (!(entity instanceof Player p && p.hasInfiniteMaterials())) shrink(n); }

	public ItemStack split(int n) {
		ItemStack out = copyWithCount(Math.min(n, count));
		shrink(out.count);
		return out;
	}

	/**
	 * Read from the item's properties; the game reads the stack's max stack size component.
	 */
	public int getMaxStackSize() { return getItem().properties.maxStackSize; }
	public ItemStack copy() { return copyWithCount(count); }

	public ItemStack copyWithCount(int n) {
		if (isEmpty()) return EMPTY;
		ItemStack c = new ItemStack(item, n);
		c.components.putAll(components);
		return c;
	}

	/**
	 * Only components set on this stack; the game also falls back to the item's defaults.
	 */
	@SuppressWarnings("unchecked")
	public <T> T get(DataComponentType<T> type) { return (T) components.get(type); }
	public <T> void set(DataComponentType<T> type, T value) { components.put(type, value); }
	public Map<DataComponentType<?>, Object> getComponents() { return components; }

	public boolean is(TagKey<Item> tag) { return BuiltInRegistries.ITEM.isInTag(getItem(), tag); }
	public boolean is(Item item) { return getItem() == item; }

	public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
		return a.getItem() == b.getItem() && a.components.equals(b.components);
	}

	public Component getHoverName() { return getItem().getName(this); }
	public boolean isFoil() { return getItem().isFoil(this); }
	public int getMaxDamage() { return getItem().properties.maxDamage; }

	public int getDamageValue() {
		Integer d = get(DataComponents.DAMAGE);
		return d == null ? 0 : d;
	}

	/** Wears the item by n; it breaks at its durability. Creative players don't wear items. */
	public void hurtAndBreak(int n, LivingEntity owner, EquipmentSlot slot) {
		// No Unbreaking reduction or break sound here, unlike the game.
		if (n <= 0 || getMaxDamage() <= 0 || owner instanceof Player p && p.hasInfiniteMaterials()) return;
		set(DataComponents.DAMAGE, getDamageValue() + n);
		if (getDamageValue() >= getMaxDamage()) shrink(1);
	}

	@Override
	public String toString() { return isEmpty() ? "empty" : count + " " + BuiltInRegistries.ITEM.getKey(getItem()); }
}
