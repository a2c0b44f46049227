/*
 * Registers the tackle_shop menu type, which builds a ShopMenu through its constructor reference
 * under the vanilla feature flags.
 */
package com.quaverix.registry;

import com.quaverix.QuaveRix;
import com.quaverix.shop.ShopMenu;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.MenuType;

public final class ModMenus {

    private ModMenus() {
    }

    public static final MenuType<ShopMenu> SHOP = Registry.register(
            BuiltInRegistries.MENU, QuaveRix.id("tackle_shop"),
            new MenuType<>(ShopMenu::new, FeatureFlags.VANILLA_SET));

    /**
     * Empty; calling it loads the class so the menu type gets registered.
     */
    public static void init() {
    }
}
