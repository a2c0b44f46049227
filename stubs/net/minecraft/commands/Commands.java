// Stand-in for Commands: builders, permission check, and the few vanilla commands the stand-in offers.
package net.minecraft.commands;

import com.mojang.brigadier.*;
import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;

public final class Commands {
	private Commands() {}

	public static final int LEVEL_GAMEMASTERS = 2;

	public enum CommandSelection { ALL, DEDICATED, INTEGRATED }
	public static LiteralArgumentBuilder<CommandSourceStack> literal(String name) { return LiteralArgumentBuilder.literal(name); }

	public static <T> RequiredArgumentBuilder<CommandSourceStack, T> argument(String name, ArgumentType<T> type) {
		return RequiredArgumentBuilder.argument(name, type);
	}

	public static Predicate<CommandSourceStack> hasPermission(int level) { return source -> source.hasPermission(level); }

	public static void registerVanilla(CommandDispatcher<CommandSourceStack> d) {
		Predicate<CommandSourceStack> op = hasPermission(LEVEL_GAMEMASTERS);
		// Gives only to the running player; the real give command takes target players before the
		// item.
		d.register(literal("give").requires(op).then(argument("item", StringArgumentType.word())
				.executes(c -> give(c, 1))
				.then(argument("count", IntegerArgumentType.integer(1, 6400)).executes(c -> give(c, IntegerArgumentType.getInteger(c, "count"))))));
		d.register(literal("time").requires(op).then(literal("set")
				.then(literal("day").executes(c -> time(c, 1000)))
				.then(literal("night").executes(c -> time(c, 13000)))));
		d.register(literal("weather").requires(op)
				.then(literal("clear").executes(c -> weather(c, false, false)))
				.then(literal("rain").executes(c -> weather(c, true, false)))
				.then(literal("thunder").executes(c -> weather(c, true, true))));
		// Moves only the running player to absolute numbers, with no relative coordinates or
		// entity targets as the real tp allows.
		d.register(literal("tp").requires(op).then(xyz(null, c -> {
			c.getSource().getPlayerOrException().setPos(pos(c).x, pos(c).y, pos(c).z);
			return done(c, "Teleported to " + pos(c));
		})));
		// Coordinates are required here; the real summon falls back to the source's position.
		d.register(literal("summon").requires(op).then(argument("entity", StringArgumentType.word()).then(xyz(null, c -> {
			EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.getValue(id(c, "entity"));
			Entity e = type == null ? null : type.create(c.getSource().getLevel());
			if (e == null) throw fail("Unknown entity");
			e.setPos(pos(c));
			c.getSource().getLevel().addFreshEntity(e);
			return done(c, "Summoned new " + e);
		}))));
		// The block comes after the coordinates as a bare id, with no block states.
		d.register(literal("setblock").requires(op).then(xyz(argument("block", StringArgumentType.word()).executes(c -> {
			Block b = BuiltInRegistries.BLOCK.getValue(id(c, "block"));
			if (b == null) throw fail("Unknown block");
			BlockPos p = BlockPos.containing(pos(c));
			c.getSource().getLevel().setBlockAndUpdate(p, b.defaultBlockState());
			return done(c, "Changed the block at " + p);
		}), null)));
		// Only creative and survival; the real command also offers adventure and spectator and
		// takes targets.
		d.register(literal("gamemode").requires(op)
				.then(literal("creative").executes(c -> gamemode(c, true)))
				.then(literal("survival").executes(c -> gamemode(c, false))));
	}

	private static RequiredArgumentBuilder<CommandSourceStack, Double> xyz(RequiredArgumentBuilder<CommandSourceStack, String> next,
																		   Command<CommandSourceStack> command) {
		RequiredArgumentBuilder<CommandSourceStack, Double> z = argument("z", DoubleArgumentType.doubleArg());
		if (next != null) z.then(next);
		if (command != null) z.executes(command);
		return argument("x", DoubleArgumentType.doubleArg()).then(argument("y", DoubleArgumentType.doubleArg()).then(z));
	}

	private static net.minecraft.world.phys.Vec3 pos(CommandContext<CommandSourceStack> c) {
		return new net.minecraft.world.phys.Vec3(DoubleArgumentType.getDouble(c, "x"), DoubleArgumentType.getDouble(c, "y"),
				DoubleArgumentType.getDouble(c, "z"));
	}

	private static Identifier id(CommandContext<CommandSourceStack> c, String name) {
		return Identifier.parse(StringArgumentType.getString(c, name));
	}

	private static com.mojang.brigadier.exceptions.CommandSyntaxException fail(String message) {
		return new SimpleCommandExceptionType(Component.literal(message)).create();
	}

	private static int done(CommandContext<CommandSourceStack> c, String message) {
		c.getSource().sendSuccess(() -> Component.literal(message), false);
		return 1;
	}

	private static int give(CommandContext<CommandSourceStack> c, int count) throws com.mojang.brigadier.exceptions.CommandSyntaxException {
		Identifier id = id(c, "item");
		Item item = BuiltInRegistries.ITEM.getValue(id);
		if (item == null || BuiltInRegistries.ITEM.getKey(item).getPath().equals("air")) throw fail("Unknown item '" + id + "'");
		ServerPlayer player = c.getSource().getPlayerOrException();
		ItemStack stack = new ItemStack(item, count);
		Component name = stack.getHoverName();
		player.getInventory().placeItemBackInInventory(stack);
		return done(c, "Gave " + count + " [" + name.getString() + "] to the player");
	}

	private static int time(CommandContext<CommandSourceStack> c, long time) {
		c.getSource().getLevel().setDayTime(time);
		return done(c, "Set the time to " + time);
	}

	private static int weather(CommandContext<CommandSourceStack> c, boolean rain, boolean thunder) {
		c.getSource().getLevel().setWeather(rain, thunder);
		return done(c, "Set the weather to " + (thunder ? "rain & thunder" : rain ? "rain" : "clear"));
	}

	private static int gamemode(CommandContext<CommandSourceStack> c, boolean creative) throws com.mojang.brigadier.exceptions.CommandSyntaxException {
		c.getSource().getPlayerOrException().setCreative(creative);
		return done(c, "Set own game mode to " + (creative ? "Creative" : "Survival") + " Mode");
	}
}
