// Stand-in for Inventory: 36 slots (hotbar 0-8) and the off hand.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container, Iterable<ItemStack> {

	public static final int SLOT_OFFHAND = 36;

	public final Player player;
	/**
	 * There are no armor slots here; Minecraft's inventory also has four, for 41 in all.
	 */
	private final ItemStack[] items = new ItemStack[37];
	private int selected;

	public Inventory(Player player) {
		this.player = player;
		Arrays.fill(items, ItemStack.EMPTY);
	}

	@Override
	public int getContainerSize() { return items.length; }

	@Override
	public ItemStack getItem(int slot) { return items[slot].isEmpty() ? ItemStack.EMPTY : items[slot]; }

	@Override
	public void setItem(int slot, ItemStack stack) { items[slot] = stack; }
	public int getSelectedSlot() { return selected; }
	public void setSelectedSlot(int slot) { selected = slot; }
	public ItemStack getSelectedItem() { return getItem(selected); }

	/** Merges into matching stacks, then fills empty main slots; the stack is left with what did not fit. */
	public boolean add(ItemStack stack) {
		// Minecraft merges into the selected and off-hand stacks before scanning the main slots.
		for (int i = 0; i < 36 && !stack.isEmpty(); i++) {
			ItemStack s = items[i];
			if (!s.isEmpty() && ItemStack.isSameItemSameComponents(s, stack) && s.getCount() < s.getMaxStackSize()) {
				int n = Math.min(stack.getCount(), s.getMaxStackSize() - s.getCount());
				s.grow(n);
				stack.shrink(n);
			}
		}
		for (int i = 0; i < 36 && !stack.isEmpty(); i++) {
			if (items[i].isEmpty()) {
				items[i] = stack.split(Math.min(stack.getCount(), stack.getMaxStackSize()));
			}
		}
		return stack.isEmpty();
	}

	public void placeItemBackInInventory(ItemStack stack) { if (!add(stack)) player.drop(stack, false); }

	@Override
	public void setChanged() {
	}

	@Override
	public Iterator<ItemStack> iterator() { return Arrays.asList(items).iterator(); }
}
