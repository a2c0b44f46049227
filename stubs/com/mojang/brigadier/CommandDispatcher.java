// Stand-in for Brigadier's CommandDispatcher: parses and runs commands, lists completions.
package com.mojang.brigadier;

import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import com.mojang.brigadier.suggestion.*;
import java.util.*;
import java.util.function.*;

public class CommandDispatcher<S> {
	// A tree node: a literal when type is null, else an argument.
	public record Node<S>(String name, ArgumentType<?> type, Command<S> command, Predicate<S> requirement,
			SuggestionProvider<S> suggestions, List<Node<S>> children) {}

	private final Node<S> root = new Node<>("", null, null, null, null, new ArrayList<>());

	public void register(LiteralArgumentBuilder<S> command) {
		// A repeated literal name adds a second child here, where Brigadier merges it into the
		// existing node; Brigadier also returns the built node.
		root.children.add(command.build());
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		Map<String, Object> args = new HashMap<>();
		Command<S> command = parse(input, source, args).command;
		if (command == null) throw unknown();
		return command.run(new CommandContext<>(source, args));
	}

	// Completions for the last word where the words before lead, sorted case-insensitively.
	public List<String> suggest(String input, S source) {
		int start = input.lastIndexOf(' ') + 1;
		Map<String, Object> args = new HashMap<>();
		List<String> out = new ArrayList<>();
		try {
			Node<S> node = parse(input.substring(0, Math.max(start - 1, 0)), source, args);
			for (Node<S> n : visible(node, source)) {
				SuggestionsBuilder b = new SuggestionsBuilder(input, start);
				if (n.type == null && n.name.toLowerCase(Locale.ROOT).startsWith(b.getRemainingLowerCase())) b.suggest(n.name);
				out.addAll(n.suggestions.getSuggestions(new CommandContext<>(source, args), b).join().getList());
			}
		} catch (CommandSyntaxException ignored) {
			// bad words before, or a provider failed
		}
		return out.stream().distinct().sorted(String.CASE_INSENSITIVE_ORDER).toList();
	}

	// Walks the tree word by word, literals before arguments; puts argument values in args.
	private Node<S> parse(String input, S source, Map<String, Object> args) throws CommandSyntaxException {
		Node<S> node = root;
		int pos = 0;
		next:
		while (pos < input.length()) {
			int at = pos > 0 ? pos + 1 : 0, end = input.indexOf(' ', at);
			CommandSyntaxException error = null;
			// The first child that matches is kept, with no backtracking, where Brigadier tries
			// each candidate argument and keeps the best parse.
			for (Node<S> n : visible(node, source)) {
				int to = end < 0 ? input.length() : end;
				String token = input.substring(at, to);
				try {
					if (n.type != null) args.put(n.name, n.type.parse(token));
					else if (!n.name.equals(token)) continue;
					node = n;
					pos = to;
					continue next;
				} catch (CommandSyntaxException e) {
					if (error == null) error = e;
				}
			}
			throw error != null ? error : unknown();
		}
		return node;
	}

	private List<Node<S>> visible(Node<S> node, S source) {
		return node.children.stream().filter(n -> n.requirement.test(source))
				.sorted(Comparator.comparing((Node<S> n) -> n.type != null)).toList();
	}

	private static CommandSyntaxException unknown() {
		return new CommandSyntaxException(() -> "Unknown or incomplete command");
	}
}
