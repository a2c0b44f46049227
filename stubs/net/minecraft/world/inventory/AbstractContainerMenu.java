// Stand-in for AbstractContainerMenu: slots, the carried stack, clicks, shift-moves, closing.
package net.minecraft.world.inventory;

import java.util.*;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public abstract class AbstractContainerMenu {

	public final List<Slot> slots = new ArrayList<>();
	public final int containerId;
	private final MenuType<?> menuType;
	private ItemStack carried = ItemStack.EMPTY;

	protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
		this.menuType = menuType;
		this.containerId = containerId;
	}

	public MenuType<?> getType() { return menuType; }

	protected Slot addSlot(Slot slot) {
		slot.index = slots.size();
		slots.add(slot);
		return slot;
	}

	protected void addStandardInventorySlots(Inventory inventory, int x, int y) {
		for (int row = 0; row < 3; row++) {
			for (int col = 0; col < 9; col++) {
				addSlot(new Slot(inventory, 9 + col + row * 9, x + col * 18, y + row * 18));
			}
		}
		for (int col = 0; col < 9; col++) {
			addSlot(new Slot(inventory, col, x + col * 18, y + 58));
		}
	}

	public abstract ItemStack quickMoveStack(Player player, int index);

	public abstract boolean stillValid(Player player);

	public boolean clickMenuButton(Player player, int id) { return false; }

	public void slotsChanged(Container container) {
	}

	/**
	 * Does nothing here; Minecraft sends changed slots and data to the viewing player.
	 */
	public void broadcastChanges() {
	}

	/** A click on a slot: shift moves the stack, a plain click picks up, puts down or swaps with the carried stack. */
	public void clicked(int slotIndex, int button, ClickType type, Player player) {
		if (slotIndex < 0 || slotIndex >= slots.size()) return;
		Slot slot = slots.get(slotIndex);
		if (type == ClickType.QUICK_MOVE) {
			quickMoveStack(player, slotIndex);
			return;
		}
		ItemStack inSlot = slot.getItem();
		// button is ignored, so a right click acts like a left one; in Minecraft it picks up half
		// or places one item.
		if (carried.isEmpty()) {
			carried = inSlot;
			slot.set(ItemStack.EMPTY);
		} else if (slot.mayPlace(carried)) {
			if (!inSlot.isEmpty() && ItemStack.isSameItemSameComponents(inSlot, carried)) {
				int n = Math.min(carried.getCount(), inSlot.getMaxStackSize() - inSlot.getCount());
				inSlot.grow(n);
				carried.shrink(n);
				slot.setChanged();
			} else {
				slot.set(carried);
				carried = inSlot;
			}
		}
	}

	/** Moves the stack into the slots [start, end), merging first, then into empty slots. */
	protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
		boolean moved = false;
		for (int pass = 0; pass < 2 && !stack.isEmpty(); pass++) {
			for (int k = 0; k < end - start && !stack.isEmpty(); k++) {
				Slot slot = slots.get(reverse ? end - 1 - k : start + k);
				ItemStack s = slot.getItem();
				if (pass == 0 && !s.isEmpty() && ItemStack.isSameItemSameComponents(s, stack)) {
					int n = Math.min(stack.getCount(), s.getMaxStackSize() - s.getCount());
					if (n > 0) {
						s.grow(n);
						stack.shrink(n);
						slot.setChanged();
						moved = true;
					}
				} else if (pass == 1 && s.isEmpty() && slot.mayPlace(stack)) {
					// An empty slot takes the whole stack regardless of its limit; Minecraft caps
					// it at the slot's maximum.
					slot.set(stack.split(stack.getCount()));
					moved = true;
				}
			}
		}
		return moved;
	}

	protected void clearContainer(Player player, Container container) {
		for (int i = 0; i < container.getContainerSize(); i++) {
			ItemStack s = container.removeItemNoUpdate(i);
			if (!s.isEmpty()) player.getInventory().placeItemBackInInventory(s);
		}
	}

	public void removed(Player player) {
		if (!carried.isEmpty()) {
			player.getInventory().placeItemBackInInventory(carried);
			carried = ItemStack.EMPTY;
		}
	}

	protected static boolean stillValid(ContainerLevelAccess access, Player player, Block block) {
		boolean[] ok = {false};
		access.execute((level, pos) -> ok[0] = level.getBlockState(pos).is(block)
				&& player.position().distanceTo(pos.getCenter()) <= 8);
		return ok[0];
	}
}
