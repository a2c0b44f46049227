// Stand-in for Brigadier's ArgumentBuilder: builds a command tree node.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.*;
import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.suggestion.*;
import java.util.*;
import java.util.function.*;

@SuppressWarnings("unchecked")
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
	private final String name;
	private final ArgumentType<?> type;
	private final List<CommandDispatcher.Node<S>> children = new ArrayList<>();
	private Command<S> command;
	private Predicate<S> requirement = s -> true;
	/**
	 * Without suggests() this stub offers no completions, while Brigadier falls back to the
	 * argument type's own suggestions.
	 */
	SuggestionProvider<S> suggestions = (c, b) -> b.buildFuture();

	ArgumentBuilder(String name, ArgumentType<?> type) {
		this.name = name;
		this.type = type;
	}

	public T then(ArgumentBuilder<S, ?> argument) {
		children.add(argument.build());
		return (T) this;
	}

	public T executes(Command<S> command) {
		this.command = command;
		return (T) this;
	}

	public T requires(Predicate<S> requirement) {
		this.requirement = requirement;
		return (T) this;
	}

	public CommandDispatcher.Node<S> build() {
		return new CommandDispatcher.Node<>(name, type, command, requirement, suggestions, children);
	}
}
