// Stand-in for Brigadier's Suggestions: an ordered list of completions.
package com.mojang.brigadier.suggestion;

import java.util.*;
import java.util.concurrent.CompletableFuture;

public class Suggestions {
    private static final Suggestions EMPTY = new Suggestions(List.of());
    private final List<Suggestion> list;

    public Suggestions(List<Suggestion> list) {
        this.list = List.copyOf(list);
    }

    public List<Suggestion> getList() { return list; }
    public boolean isEmpty() { return list.isEmpty(); }

    public static CompletableFuture<Suggestions> empty() {
        return CompletableFuture.completedFuture(EMPTY);
    }

    // All suggestions, one per text, sorted case-insensitively.
    public static Suggestions merge(Collection<Suggestions> all) {
        Map<String, Suggestion> byText = new TreeMap<>(
                String.CASE_INSENSITIVE_ORDER.thenComparing(Comparator.naturalOrder()));
        for (Suggestions s : all) {
            for (Suggestion suggestion : s.list) byText.putIfAbsent(suggestion.getText(), suggestion);
        }
        return new Suggestions(new ArrayList<>(byText.values()));
    }

    @Override
    public String toString() { return list.toString(); }
}
