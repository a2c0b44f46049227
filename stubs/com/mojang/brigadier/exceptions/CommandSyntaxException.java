// Stand-in for Brigadier's CommandSyntaxException: a checked error carrying a user-facing Message.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

public class CommandSyntaxException extends Exception {
    private static final long serialVersionUID = 1L;
    private final Message message;
    private final String input;
    private final int cursor;

    public CommandSyntaxException(Message message) {
        this(message, null, -1);
    }

    public CommandSyntaxException(Message message, String input, int cursor) {
        this.message = message;
        this.input = input;
        this.cursor = cursor;
    }

    public Message getRawMessage() { return message; }

    @Override
    public String getMessage() { return message.getString(); }

    // Input and position the error refers to; null and -1 when unknown.
    public String getInput() { return input; }
    public int getCursor() { return cursor; }
}
