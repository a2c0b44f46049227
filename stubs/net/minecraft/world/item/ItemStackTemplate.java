// Stand-in for ItemStackTemplate: an item and count, for particles.
package net.minecraft.world.item;

public record ItemStackTemplate(Item item, int count) {

	public static ItemStackTemplate fromNonEmptyStack(ItemStack stack) {
		return new ItemStackTemplate(stack.getItem(), stack.getCount());
	}
}
