// Stand-in for MenuScreens: a screen per menu type.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public class MenuScreens {
	static final Map<Object, ScreenConstructor> MAP = new HashMap<>();

	public static <M extends AbstractContainerMenu> void register(MenuType<? extends M> t, ScreenConstructor<M> c) { MAP.put(t, c); }

	public static void open(AbstractContainerMenu m, Component title) {
		var mc = Minecraft.getInstance();
		// Unregistered types throw here; the real class only logs a warning.
		mc.setScreen(MAP.get(m.getType()).create(m, mc.player.getInventory(), title));
	}

	public interface ScreenConstructor<T extends AbstractContainerMenu> {
		Screen create(T menu, Inventory inventory, Component title);
	}
}
