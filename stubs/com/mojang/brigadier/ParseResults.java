// Stand-in for Brigadier's ParseResults: how far a command input parsed, its context and any error.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

public class ParseResults<S> {
    private final CommandContext<S> context;
    private final StringReader reader;
    private final CommandSyntaxException exception;
    // Where completions apply: children of this node, replacing input from suggestStart.
    final CommandNode<S> suggestParent;
    final int suggestStart;
    final CommandContext<S> suggestContext;

    ParseResults(CommandContext<S> context, StringReader reader, CommandSyntaxException exception,
            CommandNode<S> suggestParent, int suggestStart, CommandContext<S> suggestContext) {
        this.context = context;
        this.reader = reader;
        this.exception = exception;
        this.suggestParent = suggestParent;
        this.suggestStart = suggestStart;
        this.suggestContext = suggestContext;
    }

    public CommandContext<S> getContext() { return context; }
    public StringReader getReader() { return reader; }
    // Null when the whole input parsed.
    public CommandSyntaxException getException() { return exception; }
}
