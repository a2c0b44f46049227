// Stand-in for CommandSourceStack: who runs a command, with what permission level.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.*;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;

public record CommandSourceStack(ServerPlayer player, int permissionLevel) {

	public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
		if (player == null) throw new SimpleCommandExceptionType(Component.literal("A player is required to run this command here")).create();
		return player;
	}

	public boolean hasPermission(int level) { return permissionLevel >= level; }
	public ServerLevel getLevel() { return player.level(); }

	public void sendSuccess(Supplier<Component> message, boolean broadcast) {
		// Ignores broadcast and prints the message instead of sending it to the source.
		MinecraftServer.print("[chat] " + message.get().getString());
	}
}
