// Stand-in for Brigadier's Suggestions: a list of completions.
package com.mojang.brigadier.suggestion;

import java.util.*;

public class Suggestions {
	private final List<String> list;

	Suggestions(List<String> list) { this.list = list; }

	/**
	 * Holds plain strings, where Brigadier holds Suggestion objects.
	 */
	public List<String> getList() { return list; }
}
