// Stand-in for Minecraft's MultiPlayerGameMode: sends the player's menu button clicks, here straight to the menu.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;

public class MultiPlayerGameMode {

    private final Minecraft minecraft;

    public MultiPlayerGameMode(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    /** What the server does with the button packet: the open menu with that id handles the button. */
    public void handleInventoryButtonClick(int containerId, int buttonId) {
        final Player player = minecraft.player;
        if (player != null && player.containerMenu != null && player.containerMenu.containerId == containerId) {
            player.containerMenu.clickMenuButton(player, buttonId);
        }
    }
}
