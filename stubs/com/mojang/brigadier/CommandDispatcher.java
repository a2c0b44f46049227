// Stand-in for Brigadier's CommandDispatcher: holds the command tree, parses input, runs commands and lists completions.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.*;
import com.mojang.brigadier.suggestion.*;
import com.mojang.brigadier.tree.*;
import java.util.*;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new LiteralCommandNode<>("", null, s -> true);

    public CommandNode<S> getRoot() {
        return root;
    }

    // Registering a name twice merges the new children and command into the existing node.
    @SuppressWarnings("unchecked")
    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return (LiteralCommandNode<S>) root.getChild(node.getName());
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        return execute(parse(input, source));
    }

    public int execute(ParseResults<S> parse) throws CommandSyntaxException {
        if (parse.getException() != null) throw parse.getException();
        CommandContext<S> context = parse.getContext();
        if (context.getCommand() == null) throw error("Unknown or incomplete command", parse.getReader());
        return context.getCommand().run(context);
    }

    // Walks the tree one space-separated token at a time; literals are tried before arguments.
    public ParseResults<S> parse(String input, S source) {
        StringReader reader = new StringReader(input);
        CommandNode<S> node = root;
        CommandNode<S> parent = root;
        Map<String, Object> args = new LinkedHashMap<>();
        Map<String, Object> parentArgs = Map.of();
        int start = 0;
        CommandSyntaxException failure = null;
        while (failure == null && reader.canRead()) {
            if (node != root) reader.skip(); // the space ending the previous token
            int at = reader.getCursor();
            Map<String, Object> before = new LinkedHashMap<>(args);
            CommandNode<S> next = null;
            for (CommandNode<S> child : visibleChildren(node, source)) {
                StringReader r = new StringReader(reader);
                Map<String, Object> found = new HashMap<>();
                try {
                    if (!child.parse(r, found)) continue;
                    if (r.canRead() && r.peek() != ' ') {
                        throw error("Expected whitespace to end one argument, but found trailing data", r);
                    }
                } catch (CommandSyntaxException e) {
                    if (failure == null) failure = e;
                    continue;
                }
                next = child;
                args.putAll(found);
                reader.setCursor(r.getCursor());
                break;
            }
            parent = node;
            start = at;
            parentArgs = before;
            if (next == null) {
                if (failure == null) failure = error("Unknown or incomplete command", reader);
            } else {
                node = next;
                failure = null;
            }
        }
        CommandContext<S> context = new CommandContext<>(source, input, args, failure == null ? node.getCommand() : null);
        return new ParseResults<>(context, reader, failure, parent, start,
                new CommandContext<>(source, input, parentArgs, null));
    }

    // Completions for the token the parse stopped at (or the last token when everything parsed).
    public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse) {
        CommandContext<S> context = parse.suggestContext;
        List<CompletableFuture<Suggestions>> futures = new ArrayList<>();
        for (CommandNode<S> child : visibleChildren(parse.suggestParent, context.getSource())) {
            try {
                futures.add(child.listSuggestions(context, new SuggestionsBuilder(context.getInput(), parse.suggestStart)));
            } catch (CommandSyntaxException ignored) {
                // a failing provider just contributes nothing
            }
        }
        return CompletableFuture.allOf(futures.toArray(new CompletableFuture<?>[0]))
                .thenApply(v -> Suggestions.merge(futures.stream().map(CompletableFuture::join).toList()));
    }

    // Convenience: completion texts for the input, computed synchronously.
    public List<String> suggest(String input, S source) {
        return getCompletionSuggestions(parse(input, source)).join().getList().stream()
                .map(Suggestion::getText).toList();
    }

    private List<CommandNode<S>> visibleChildren(CommandNode<S> node, S source) {
        List<CommandNode<S>> list = new ArrayList<>();
        for (CommandNode<S> child : node.getChildren()) {
            if (child.canUse(source)) list.add(child);
        }
        list.sort(Comparator.comparingInt(c -> c instanceof LiteralCommandNode ? 0 : 1));
        return list;
    }

    private static CommandSyntaxException error(String message, StringReader at) {
        return new SimpleCommandExceptionType(new LiteralMessage(message)).createWithContext(at);
    }
}
