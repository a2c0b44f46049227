// Stand-in for Fabric's FabricCreativeModeTab builder.
package net.fabricmc.fabric.api.creativetab.v1;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.*;

public final class FabricCreativeModeTab {
	private FabricCreativeModeTab() {}

	public static Builder builder() { return new Builder(); }

	public static class Builder {
		private Component title;
		private CreativeModeTab.DisplayItemsGenerator items;

		public Builder title(Component title) {
			this.title = title;
			return this;
		}

		/**
		 * The icon is dropped here; Fabric shows it on the tab.
		 */
		public Builder icon(Supplier<ItemStack> icon) { return this; }

		public Builder displayItems(CreativeModeTab.DisplayItemsGenerator items) {
			this.items = items;
			return this;
		}

		public CreativeModeTab build() { return new CreativeModeTab(title, items); }
	}
}
