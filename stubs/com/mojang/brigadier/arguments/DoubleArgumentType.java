// Stand-in for Brigadier's DoubleArgumentType: a double, optionally bounded (out of range is a syntax error).
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.*;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.*;

public class DoubleArgumentType implements ArgumentType<Double> {
    private final double min;
    private final double max;

    private DoubleArgumentType(double min, double max) {
        this.min = min;
        this.max = max;
    }

    public static DoubleArgumentType doubleArg() { return doubleArg(-Double.MAX_VALUE); }
    public static DoubleArgumentType doubleArg(double min) { return doubleArg(min, Double.MAX_VALUE); }
    public static DoubleArgumentType doubleArg(double min, double max) { return new DoubleArgumentType(min, max); }

    public static double getDouble(CommandContext<?> context, String name) {
        return context.getArgument(name, Double.class);
    }

    @Override
    public Double parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        double value = reader.readDouble();
        String problem = value < min ? "Double must not be less than " + min + ", found " + value
                : value > max ? "Double must not be more than " + max + ", found " + value : null;
        if (problem == null) return value;
        reader.setCursor(start);
        throw new SimpleCommandExceptionType(new LiteralMessage(problem)).createWithContext(reader);
    }
}
