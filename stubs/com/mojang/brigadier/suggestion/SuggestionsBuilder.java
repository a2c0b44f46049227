// Stand-in for Brigadier's SuggestionsBuilder: collects completions for the last word.
package com.mojang.brigadier.suggestion;

import java.util.*;
import java.util.concurrent.*;

public class SuggestionsBuilder {
	private final String remaining;
	private final List<String> result = new ArrayList<>();

	public SuggestionsBuilder(String input, int start) { remaining = input.substring(start); }

	public String getRemainingLowerCase() { return remaining.toLowerCase(Locale.ROOT); }

	// Skips text equal to what is typed.
	public SuggestionsBuilder suggest(String text) {
		if (!text.equals(remaining)) result.add(text);
		return this;
	}

	public CompletableFuture<Suggestions> buildFuture() { return CompletableFuture.completedFuture(new Suggestions(result)); }
}
