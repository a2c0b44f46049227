// Stand-in for LocalPlayer: the client's copy of the player, made for the client half of a right click.
package net.minecraft.client.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {

	public LocalPlayer(Level level, Player of) {
		super(level);
		setUUID(of.getUUID());
		setPos(of.position());
		setYRot(of.getYRot());
		setXRot(of.getXRot());
		setCreative(of.isCreative());
		fishing = of.fishing;
		for (int i = 0; i < of.getInventory().getContainerSize(); i++) getInventory().setItem(i, of.getInventory().getItem(i).copy());
		getInventory().setSelectedSlot(of.getInventory().getSelectedSlot());
		getAttachments().putAll(of.getAttachments());
	}

	@Override
	public void sendSystemMessage(Component message) {
	}

	@Override
	public void sendOverlayMessage(Component message) {
	}
}
