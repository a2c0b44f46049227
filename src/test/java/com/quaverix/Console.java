package com.quaverix;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.main.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/** Test helper: a new stand-in world, console lines fed in, what they printed read back. */
public final class Console {
    private Console() {}

    private static final List<String> OUT = new ArrayList<>();

    static {
        // Set once when the class loads, so all game output collects in OUT for run() to return.
        MinecraftServer.out = OUT::add;
    }

    /** A new world with the player joined; returns the player. */
    public static ServerPlayer start() {
        Main.start();
        // Drops the boot output, so nothing from world start leaks into the first result.
        OUT.clear();
        return Main.player();
    }

    public static ServerPlayer player() {
        return Main.player();
    }

    /** Runs the lines and returns what they printed, one line each. */
    public static String run(String... lines) {
        OUT.clear();
        for (String line : lines) {
            Main.run(line);
        }
        return String.join("\n", OUT);
    }

    /** Casts, waits for a bite and reels in: what the reel printed, or null when nothing bit. */
    public static String fish() {
        run("use");
        // Up to six waits of 1200 ticks each (a minute at 20 ticks per second) for the bobber's
        // splash.
        for (int i = 0; i < 6; i++) {
            if (run("wait 1200").contains("bobber.splash")) {
                // Reels in right after the bite and gives two ticks for the catch to land.
                return run("use", "tick 2");
            }
        }
        // Nothing bit, so the line is reeled back before returning null.
        run("use");
        return null;
    }

    /** The id of the first entity listed with that type (and what follows it). */
    public static String id(String type) {
        // The lazy match takes the first "#<id> <type>". If nothing matches, replaceAll returns
        // the whole listing unchanged.
        return run("entities").replaceAll("(?s).*?#(\\d+) " + type + ".*", "$1");
    }
}
