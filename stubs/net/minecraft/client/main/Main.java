// Stand-in for the game's main: one player in a single-player world, driven by typed lines (see shared STANDIN.md).
package net.minecraft.client.main;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.*;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.fabric.api.event.player.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.*;

/**
 * Unlike the game's main, which parses launch options and starts the client, this one ignores its
 * arguments, builds one in-process server and player, and runs each non-blank line of standard
 * input that does not start with # as a test action.
 */
public final class Main {
	private Main() {}

	private static MinecraftServer server;
	private static ServerPlayer player;

	public static void main(String[] args) throws Exception {
		start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; ) {
			if (!line.isBlank() && !line.startsWith("#")) run(line.trim());
		}
	}

	/** A new world; the player joins the overworld at the respawn point. */
	public static void start() {
		server = new MinecraftServer();
		player = server.newPlayer();
		Minecraft.getInstance().player = player;
		server.join(player);
		MinecraftServer.print("[join] Player joined " + player.level().dimension().identifier() + " at " + player.blockPosition());
	}

	public static ServerPlayer player() { return player; }

	public static void run(String line) {
		Minecraft mc = Minecraft.getInstance();
		Screen before = mc.getScreen();
		try {
			dispatch(line.split(" +"), line);
		} catch (CommandSyntaxException e) {
			print("[error] " + e.getMessage());
		} catch (RuntimeException e) {
			print("[error] " + e);
		}
		if (mc.getScreen() != before) print(mc.getScreen() == null ? "[screen] closed" : "[screen] " + mc.getScreen().getTitle().getString());
	}

	/**
	 * Each line's first word picks an action that the real game has no typed form for. Any other
	 * line must start with / and runs as a server command from the player at permission level 4. A
	 * bad line throws, and run prints that as an error.
	 */
	private static void dispatch(String[] a, String line) throws CommandSyntaxException {
		ServerLevel level = player.level();
		Minecraft mc = Minecraft.getInstance();
		switch (a[0]) {
			case "suggest" -> print("[suggest] " + server.getCommands().suggest(line.substring(8).replaceFirst("^/", ""), source()));
			case "dim" -> dim(a[1]);
			case "biome" -> {
				Holder<Biome> biome = Biomes.ALL.get(Identifier.parse(a[1]));
				if (biome == null) throw new IllegalArgumentException("unknown biome " + a[1]);
				level.setBiome(biome);
				print("[biome] " + a[1]);
			}
			case "look" -> {
				player.setYRot(Float.parseFloat(a[1]));
				player.setXRot(Float.parseFloat(a[2]));
				print("[look] yaw " + player.getYRot() + " pitch " + player.getXRot());
			}
			case "slot" -> player.getInventory().setSelectedSlot(Integer.parseInt(a[1]));
			case "swap" -> {
				Inventory inv = player.getInventory();
				ItemStack main = inv.getSelectedItem();
				inv.setItem(inv.getSelectedSlot(), inv.getItem(Inventory.SLOT_OFFHAND));
				inv.setItem(Inventory.SLOT_OFFHAND, main);
			}
			case "use" -> use(a.length > 1 && a[1].equals("off") ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND);
			case "use-on" -> {
				BlockPos pos = new BlockPos(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
				BlockState state = level.getBlockState(pos);
				InteractionResult r = state.getBlock().use(state, level, pos, player, new BlockHitResult(pos.getCenter(), false));
				print("[use-on] " + state + ": " + r);
				if (r == InteractionResult.PASS) use(InteractionHand.MAIN_HAND);
			}
			case "interact", "attack" -> {
				Entity target = level.getEntities().stream().filter(e -> e.getId() == Integer.parseInt(a[1])).findFirst()
						.orElseThrow(() -> new IllegalArgumentException("no entity #" + a[1]));
				if (a[0].equals("attack")) {
					float damage = player.getMainHandItem().getItem().properties.attackDamage;
					print("[attack] " + target + ": " + target.hurtServer(level, player.damageSources().playerAttack(player), damage));
				} else {
					InteractionResult r = UseEntityCallback.EVENT.invoker().interact(player, level, InteractionHand.MAIN_HAND, target,
							new EntityHitResult(target, target.position()));
					print("[interact] " + target + ": " + (r != InteractionResult.PASS ? r : target.interact(player, InteractionHand.MAIN_HAND)));
				}
			}
			case "tick" -> tick(a.length > 1 ? Integer.parseInt(a[1]) : 1, false);
			case "wait" -> tick(a.length > 1 ? Integer.parseInt(a[1]) : 1200, true);
			case "inv" -> {
				Inventory inv = player.getInventory();
				for (int i = 0; i < inv.getContainerSize(); i++) {
					if (!inv.getItem(i).isEmpty()) print("[inv] " + i + (i == inv.getSelectedSlot() ? "*" : "") + ": " + describe(inv.getItem(i)));
				}
			}
			case "entities" -> level.getEntities().stream().filter(e -> e.position().distanceTo(player.position()) < 96)
					.forEach(e -> print("[entity] " + e + status(e)));
			case "block" -> print("[block] " + level.getBlockState(new BlockPos(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]))));
			case "tooltip" -> tooltip(a.length > 1 ? player.getInventory().getItem(Integer.parseInt(a[1])) : player.getMainHandItem());
			case "tab" -> {
				CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(Identifier.parse(a[1]));
				if (tab == null) throw new IllegalArgumentException("unknown tab " + a[1]);
				List<ItemStack> items = tab.getDisplayItems();
				print("[tab] " + tab.getDisplayName().getString() + " (" + items.size() + "): "
						+ String.join(", ", items.stream().map(s -> String.valueOf(BuiltInRegistries.ITEM.getKey(s.getItem()))).toList()));
			}
			case "mouse" -> mc.mouseMoved(Double.parseDouble(a[1]), Double.parseDouble(a[2]));
			case "click" -> print("[click] " + mc.click(Double.parseDouble(a[1]), Double.parseDouble(a[2]), a.length > 3 && a[3].equals("shift")));
			case "screen" -> {
				try {
					mc.saveScreenshot(Path.of(a[1]));
				} catch (IOException e) {
					throw new UncheckedIOException(e);
				}
				print("[screen] saved " + a[1]);
			}
			case "close" -> mc.closeScreen();
			case "rejoin" -> {
				player = server.rejoin(player);
				mc.player = player;
				print("[join] Player joined " + player.level().dimension().identifier() + " at " + player.blockPosition());
			}
			default -> {
				if (!line.startsWith("/")) throw new IllegalArgumentException("unknown line: " + line);
				server.getCommands().execute(line.substring(1), source());
			}
		}
	}

	private static CommandSourceStack source() { return new CommandSourceStack(player, 4); }
	private static void print(String s) { MinecraftServer.print(s); }

	/** A right click: first on the client's view of the level, then on the server level, as the game does. */
	private static void use(InteractionHand hand) {
		ServerLevel level = player.level();
		useOn(level.clientView(), new LocalPlayer(level.clientView(), player), hand);
		print("[use] " + BuiltInRegistries.ITEM.getKey(player.getItemInHand(hand).getItem()) + ": " + useOn(level, player, hand));
	}

	private static InteractionResult useOn(Level level, Player p, InteractionHand hand) {
		InteractionResult r = UseItemCallback.EVENT.invoker().interact(p, level, hand);
		return r != InteractionResult.PASS || player.getCooldowns().isOnCooldown(p.getItemInHand(hand)) ? r : p.getItemInHand(hand).getItem().use(level, p, hand);
	}

	private static void tick(int n, boolean untilPrinted) {
		int start = MinecraftServer.printed;
		int i = 0;
		while (i < n && !(untilPrinted && MinecraftServer.printed > start)) {
			server.tickServer();
			Minecraft.getInstance().tick();
			i++;
		}
		print("[tick] " + i + " ticks");
	}

	private static void dim(String id) {
		ServerLevel to = server.getLevel(net.minecraft.resources.ResourceKey.create(net.minecraft.core.registries.Registries.DIMENSION, Identifier.parse(id)));
		if (to == null) throw new IllegalArgumentException("unknown dimension " + id);
		((ServerLevel) player.level()).removeEntity(player);
		player.setLevel(to);
		player.setPos(player.getX(), to.getHeight(Heightmap.Types.WORLD_SURFACE, player.getBlockX(), player.getBlockZ()), player.getZ());
		to.addFreshEntity(player);
		print("[dim] " + id + " at " + player.blockPosition());
	}

	private static String status(Entity e) {
		String s = e instanceof net.minecraft.world.entity.projectile.ItemSupplier i ? " (" + describe(i.getItem()) + ")" : "";
		if (e instanceof LivingEntity l && !l.getActiveEffects().isEmpty()) s += " effects " + l.getActiveEffects();
		if (e == player) s += " food " + player.getFoodData().getFoodLevel() + " xp " + player.getExperience() + " " + player.getAttachments().values();
		return s;
	}

	private static String describe(ItemStack stack) {
		StringBuilder sb = new StringBuilder(stack.getCount() + " " + stack.getHoverName().getString());
		stack.getComponents().forEach((type, value) -> sb.append(" {").append(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(type)).append("=").append(value).append("}"));
		return sb.toString();
	}

	private static void tooltip(ItemStack stack) {
		Item item = stack.getItem();
		Component name = stack.getHoverName();
		Integer color = java.util.Objects.requireNonNullElse(name.getStyle().color(), item.properties.rarity.color().getColor());
		print("[tooltip] " + name.getString() + String.format(" (#%06X)", color) + (stack.isFoil() ? " (shines)" : ""));
		item.appendHoverText(stack, Item.TooltipContext.EMPTY, TooltipDisplay.DEFAULT, c -> print("[tooltip]   " + c.getString()), TooltipFlag.NORMAL);
		ItemLore lore = stack.get(DataComponents.LORE);
		if (lore != null) lore.lines().forEach(c -> print("[tooltip]   " + c.getString()));
	}
}
