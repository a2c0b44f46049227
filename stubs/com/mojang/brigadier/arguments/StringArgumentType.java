// Stand-in for Brigadier's StringArgumentType: a word or the rest of the input.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;

public class StringArgumentType implements ArgumentType<String> {
	private final boolean greedy;

	private StringArgumentType(boolean greedy) { this.greedy = greedy; }

	public static StringArgumentType word() { return new StringArgumentType(false); }

	public static StringArgumentType greedyString() { return new StringArgumentType(true); }

	public static String getString(CommandContext<?> context, String name) { return context.getArgument(name, String.class); }

	public String parse(String token) throws CommandSyntaxException {
		if (token.isEmpty() || token.startsWith(" ")) throw new CommandSyntaxException(() -> "Expected string");
		return token;
	}

	public boolean greedy() { return greedy; }
}
