// Stand-in for SharedSuggestionProvider: suggests the candidates that start with what was typed.
package net.minecraft.commands;

import com.mojang.brigadier.suggestion.*;

import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;

public interface SharedSuggestionProvider {

	static CompletableFuture<Suggestions> suggest(Stream<String> candidates, SuggestionsBuilder builder) {
		String typed = builder.getRemainingLowerCase();
		candidates.filter(c -> c.toLowerCase().startsWith(typed)).forEach(builder::suggest);
		return builder.buildFuture();
	}
}
