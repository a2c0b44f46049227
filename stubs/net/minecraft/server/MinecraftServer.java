// Stand-in for integrated server: three levels, one player, commands, ticks, join and rejoin.
package net.minecraft.server;

import com.google.gson.*;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.serialization.Codec;

import java.util.*;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.attachment.v1.*;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.commands.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.*;
import net.minecraft.server.players.PlayerList;
import net.minecraft.stats.ServerStatsCounter;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;

public class MinecraftServer {

	/** Where everything the player sees or hears is printed. */
	public static Consumer<String> out = System.out::println;
	public static int printed;
	private static MinecraftServer instance;

	private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
	private final PlayerList playerList = new PlayerList();
	private final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
	private final ServerAdvancementManager advancements = new ServerAdvancementManager();
	private final Map<UUID, JsonObject> savedData = new LinkedHashMap<>();
	private int tickCount;

	public MinecraftServer() {
		instance = this;
		for (ResourceKey<Level> key : List.of(Level.OVERWORLD, Level.NETHER, Level.END)) {
			levels.put(key, new ServerLevel(key));
		}
		Commands.registerVanilla(commands);
		CommandRegistrationCallback.EVENT.invoker().register(commands, new CommandBuildContext() {
		}, Commands.CommandSelection.INTEGRATED);
	}

	public static MinecraftServer getInstance() { return instance; }

	public static void print(String line) {
		printed++;
		out.accept(line);
	}

	public ServerLevel getLevel(ResourceKey<Level> key) { return levels.get(key); }
	public ServerLevel overworld() { return levels.get(Level.OVERWORLD); }

	public PlayerList getPlayerList() { return playerList; }
	public CommandDispatcher<CommandSourceStack> getCommands() { return commands; }
	public ServerAdvancementManager getAdvancements() { return advancements; }
	public int getTickCount() { return tickCount; }

	public void tickServer() {
		tickCount++;
		for (ServerLevel level : levels.values()) level.tick();
		// Only END_SERVER_TICK fires; a real server also fires START_SERVER_TICK before the levels
		// tick.
		ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
	}

	public ServerPlayer newPlayer() {
		ServerLevel level = overworld();
		ServerPlayer player = new ServerPlayer(level, new ServerStatsCounter(), new PlayerAdvancements());
		// Spawns at the surface above block 0,0 rather than at the world spawn point.
		player.setPos(0.5, level.getHeight(Heightmap.Types.WORLD_SURFACE, 0, 0), 0.5);
		return player;
	}

	/** The player joins its level: it is added, its saved attachments read back through their codecs, JOIN fires. */
	public void join(ServerPlayer player) {
		// Attachments persist only in this map as JSON, for the life of this object; a real server
		// writes player data to disk as NBT.
		JsonObject saved = savedData.remove(player.getUUID());
		if (saved != null) {
			for (AttachmentType<?> type : AttachmentRegistry.ALL) {
				if (saved.has(type.identifier().toString())) read(player, type, saved.get(type.identifier().toString()));
			}
		}
		playerList.getPlayers().add(player);
		player.level().addFreshEntity(player);
		// Only JOIN fires here and leave raises no DISCONNECT, unlike Fabric, which fires INIT,
		// JOIN and DISCONNECT around a connection.
		ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.connection, new net.fabricmc.fabric.api.networking.v1.PacketSender() {
		}, this);
	}

	/** The player leaves: its persistent attachments are written through their codecs. */
	public void leave(ServerPlayer player) {
		JsonObject data = new JsonObject();
		for (AttachmentType<?> type : AttachmentRegistry.ALL) {
			JsonElement json = write(player, type);
			if (json != null) data.add(type.identifier().toString(), json);
		}
		savedData.put(player.getUUID(), data);
		player.closeContainer();
		playerList.getPlayers().remove(player);
		((ServerLevel) player.level()).removeEntity(player);
	}

	/** Leaves and joins again as a fresh player object with the same id, position, inventory and stats. */
	public ServerPlayer rejoin(ServerPlayer old) {
		leave(old);
		ServerPlayer player = new ServerPlayer(old.level(), old.getStats(), old.getAdvancements());
		player.setUUID(old.getUUID());
		player.setPos(old.position());
		player.setCreative(old.isCreative());
		for (int i = 0; i < old.getInventory().getContainerSize(); i++) {
			player.getInventory().setItem(i, old.getInventory().getItem(i));
		}
		player.getInventory().setSelectedSlot(old.getInventory().getSelectedSlot());
		join(player);
		return player;
	}

	private static <A> JsonElement write(Player player, AttachmentType<A> type) {
		A value = player.getAttached(type);
		Codec<A> codec = type.persistenceCodec();
		return value == null || codec == null ? null : codec.encode(value);
	}

	private static <A> void read(Player player, AttachmentType<A> type, JsonElement json) {
		player.setAttached(type, type.persistenceCodec().decode(json));
	}
}
