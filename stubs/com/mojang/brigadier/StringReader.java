// Stand-in for Brigadier's StringReader: a cursor over command input with typed reads.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.*;

public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) {
        this.string = string;
    }

    public StringReader(StringReader other) {
        this.string = other.string;
        this.cursor = other.cursor;
    }

    public String getString() { return string; }
    public int getCursor() { return cursor; }
    public void setCursor(int cursor) { this.cursor = cursor; }
    public int getTotalLength() { return string.length(); }
    public String getRemaining() { return string.substring(cursor); }
    public boolean canRead() { return cursor < string.length(); }
    public char peek() { return string.charAt(cursor); }
    public char read() { return string.charAt(cursor++); }
    public void skip() { cursor++; }

    // Everything up to the next space or the end of input.
    public String readUnquotedString() {
        int start = cursor;
        while (canRead() && peek() != ' ') cursor++;
        return string.substring(start, cursor);
    }

    public int readInt() throws CommandSyntaxException {
        int start = cursor;
        String s = readUnquotedString();
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            throw fail(start, s.isEmpty() ? "Expected integer" : "Invalid integer '" + s + "'");
        }
    }

    public double readDouble() throws CommandSyntaxException {
        int start = cursor;
        String s = readUnquotedString();
        if (s.matches("[-+]?(\\d+\\.?\\d*|\\.\\d+)")) return Double.parseDouble(s);
        throw fail(start, s.isEmpty() ? "Expected double" : "Invalid double '" + s + "'");
    }

    private CommandSyntaxException fail(int start, String message) {
        cursor = start;
        return new SimpleCommandExceptionType(new LiteralMessage(message)).createWithContext(this);
    }
}
