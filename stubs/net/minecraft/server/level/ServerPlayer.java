// Stand-in for ServerPlayer: prints what the player sees, counts play time.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.server.*;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.stats.*;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {

	public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl(this);
	private final ServerStatsCounter stats;
	private final PlayerAdvancements advancements;

	public ServerPlayer(ServerLevel level, ServerStatsCounter stats, PlayerAdvancements advancements) {
		super(level);
		this.stats = stats;
		this.advancements = advancements;
	}

	public PlayerAdvancements getAdvancements() { return advancements; }
	public ServerStatsCounter getStats() { return stats; }

	/**
	 * Both message methods hand text to MinecraftServer.print instead of sending packets to the
	 * client.
	 */
	@Override
	public void sendSystemMessage(Component message) { MinecraftServer.print("[chat] " + message.getString()); }

	@Override
	public void sendOverlayMessage(Component message) { MinecraftServer.print("[action bar] " + message.getString()); }

	@Override
	public void tick() {
		super.tick();
		if (containerMenu != null && !containerMenu.stillValid(this)) closeContainer();
		stats.increment(Stats.CUSTOM.get(Stats.PLAY_TIME), 1);
	}
}
