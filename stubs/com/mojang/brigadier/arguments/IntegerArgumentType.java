// Stand-in for Brigadier's IntegerArgumentType: a bounded int.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;

public class IntegerArgumentType implements ArgumentType<Integer> {
	private final int min, max;

	private IntegerArgumentType(int min, int max) {
		this.min = min;
		this.max = max;
	}

	public static IntegerArgumentType integer(int min, int max) { return new IntegerArgumentType(min, max); }

	public static int getInteger(CommandContext<?> context, String name) { return context.getArgument(name, Integer.class); }

	public Integer parse(String token) throws CommandSyntaxException {
		int v;
		try {
			// Integer.parseInt accepts a leading +, which Brigadier's reader does not.
			v = Integer.parseInt(token);
		} catch (NumberFormatException e) {
			throw new CommandSyntaxException(() -> token.isEmpty() ? "Expected integer" : "Invalid integer '" + token + "'");
		}
		String bad = v < min ? "less than " + min : v > max ? "more than " + max : null;
		if (bad != null) throw new CommandSyntaxException(() -> "Integer must not be " + bad + ", found " + v);
		return v;
	}
}
