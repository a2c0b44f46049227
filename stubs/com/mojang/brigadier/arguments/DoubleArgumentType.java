// Stand-in for Brigadier's DoubleArgumentType: a decimal number.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;

public class DoubleArgumentType implements ArgumentType<Double> {
	private DoubleArgumentType() {}

	public static DoubleArgumentType doubleArg() { return new DoubleArgumentType(); }

	public static double getDouble(CommandContext<?> context, String name) { return context.getArgument(name, Double.class); }

	public Double parse(String token) throws CommandSyntaxException {
		// A leading + passes here; Brigadier's number reader stops at it.
		if (token.matches("[-+]?(\\d+\\.?\\d*|\\.\\d+)")) return Double.parseDouble(token);
		throw new CommandSyntaxException(() -> token.isEmpty() ? "Expected double" : "Invalid double '" + token + "'");
	}
}
