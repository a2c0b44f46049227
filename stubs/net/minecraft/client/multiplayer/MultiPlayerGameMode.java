// Stand-in for MultiPlayerGameMode: menu button clicks.
package net.minecraft.client.multiplayer;

public class MultiPlayerGameMode {
	public void handleInventoryButtonClick(int id, int button) {
		var p = net.minecraft.client.Minecraft.getInstance().player;
		// Calls the menu directly, no packet.
		if (p.containerMenu.containerId == id) p.containerMenu.clickMenuButton(p, button);
	}
}
