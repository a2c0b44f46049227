// Stand-in for Brigadier's StringArgumentType: a word.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;

public class StringArgumentType implements ArgumentType<String> {
	public static StringArgumentType word() { return new StringArgumentType(); }

	public static String getString(CommandContext<?> context, String name) { return context.getArgument(name, String.class); }

	public String parse(String token) throws CommandSyntaxException {
		if (token.isEmpty() || token.startsWith(" ")) throw new CommandSyntaxException(() -> "Expected string");
		// Any characters pass here; Brigadier's word allows only letters, digits and _ - . +
		return token;
	}
}
