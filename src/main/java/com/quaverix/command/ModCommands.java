/*
 * Registers the /quaverix command tree, which needs gamemaster permission and offers journal
 * complete and reset, catch and leap subcommands, each acting on the player who runs it. Species
 * arguments are free words suggested from FishSpeciesData.ALL and resolved by species(), which
 * fails the command on an unknown id. The journal commands read AnglerData through
 * CatchLogic.data, build a new value and write it back with setData. catch and leap both roll a
 * catch with CatchLogic.rollSize, then either give it to the player and record it, or spawn it as
 * a LeapingFish in front of the player.
 */
package com.quaverix.command;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.quaverix.data.AnglerData;
import com.quaverix.entity.LeapingFish;
import com.quaverix.fish.CatchLogic;
import com.quaverix.fish.FishSpecies;
import com.quaverix.fish.FishSpeciesData;
import com.quaverix.fish.SizeClass;

import java.util.Map;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

/**
 * Operator debug commands for the fishing journal, catches and leaping fish.
 */
public final class ModCommands {
    private ModCommands() {}

    public static void init() {
        // Without a size, catch passes -1 for a rolled size; with one, the argument is limited to
        // 0 to 4, which catchFish then uses as an index.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> dispatcher.register(Commands
                .literal("quaverix")
                .requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS))
                .then(Commands.literal("journal")
                        .then(Commands.literal("complete").executes(ModCommands::completeJournal))
                        .then(Commands.literal("reset").executes(ModCommands::resetJournal)))
                .then(Commands.literal("catch")
                        .then(Commands.argument("species", StringArgumentType.word())
                                .suggests((c, b) -> SharedSuggestionProvider.suggest(
                                        FishSpeciesData.ALL.stream().map(FishSpecies::id), b))
                                .executes(ctx -> catchFish(ctx, -1))
                                .then(Commands.argument("size", IntegerArgumentType.integer(0, 4))
                                        .executes(ctx -> catchFish(ctx, IntegerArgumentType.getInteger(ctx, "size"))))))
                .then(Commands.literal("leap")
                        .then(Commands.argument("species", StringArgumentType.word())
                                .suggests((c, b) -> SharedSuggestionProvider.suggest(
                                        FishSpeciesData.ALL.stream().map(FishSpecies::id), b))
                                .executes(ctx -> leap(ctx, false))
                                .then(Commands.literal("frozen").executes(ctx -> leap(ctx, true)))))));
    }

    /**
     * Turns the "species" word into a FishSpecies, raising a command error instead of returning
     * null.
     */
    private static FishSpecies species(CommandContext<CommandSourceStack> ctx)
            throws CommandSyntaxException {
        FishSpecies s = FishSpecies.byId(StringArgumentType.getString(ctx, "species"));
        if (s == null) throw new SimpleCommandExceptionType(Component.literal("Unknown fish")).create();
        return s;
    }

    private static int completeJournal(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        ServerPlayer player = ctx.getSource().getPlayerOrException();
        AnglerData data = CatchLogic.data(player);
        // withCatch returns the updated data, which replaces data on each pass, so every species
        // ends up in the journal with a catch rolled using 2 as the third argument.
        for (FishSpecies s : FishSpeciesData.ALL) {
            CatchLogic.Catch c = CatchLogic.rollSize(player.getRandom(), s, 2);
            data = data.withCatch(s.id(), c.grams(), c.size().ordinal());
        }
        // Written back once, after all species have been added.
        CatchLogic.setData(player, data);
        ctx.getSource().sendSuccess(() -> Component.literal("Fishing Journal completed"), true);
        return 1;
    }

    private static int resetJournal(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        ServerPlayer player = ctx.getSource().getPlayerOrException();
        AnglerData data = CatchLogic.data(player);
        // Only the catch map is emptied; upgrades, totalEarned and leapsShot are carried over from
        // the current data.
        CatchLogic.setData(player, new AnglerData(Map.of(), data.upgrades(), data.totalEarned(), data.leapsShot()));
        ctx.getSource().sendSuccess(() -> Component.literal("Fishing Journal reset"), true);
        return 1;
    }

    private static int catchFish(CommandContext<CommandSourceStack> ctx, int size)
            throws CommandSyntaxException {
        ServerPlayer player = ctx.getSource().getPlayerOrException();
        FishSpecies s = species(ctx);
        // Rolled first so that it serves as the catch when no size was given (size is -1).
        CatchLogic.Catch c = CatchLogic.rollSize(player.getRandom(), s, 0);
        if (size >= 0) {
            // Fabricated exactly at the chosen tier's band.
            float f = new float[]{0.1f, 0.4f, 0.7f, 0.9f, 0.99f}[size];
            c = new CatchLogic.Catch(s, Math.round(1000f * (s.minKg() + (s.maxKg() - s.minKg()) * f)),
                    SizeClass.byId(size));
        }
        // The stack is given to the player before the catch is recorded with Source.COMMAND.
        player.getInventory().placeItemBackInInventory(c.toStack());
        CatchLogic.recordCatch(player, c, CatchLogic.Source.COMMAND);
        return 1;
    }

    private static int leap(CommandContext<CommandSourceStack> ctx, boolean frozen)
            throws CommandSyntaxException {
        ServerPlayer player = ctx.getSource().getPlayerOrException();
        FishSpecies s = species(ctx);
        ServerLevel level = player.level();
        var look = player.getViewVector(1f);
        // Five blocks along the look direction; a jumping fish starts 1.5 below eye height, while
        // a frozen one also follows the look's vertical angle.
        var at = player.getEyePosition().add(look.x * 5, frozen ? look.y * 5 : -1.5, look.z * 5);
        CatchLogic.Catch c = CatchLogic.rollSize(player.getRandom(), s, 0);
        // A jumping fish gets an upward velocity of 0.7, a frozen one none; the player's UUID is
        // passed to the fish.
        LeapingFish fish = LeapingFish.create(level, c, at,
                frozen ? Vec3.ZERO : new Vec3(0, 0.7, 0),
                player.getUUID());
        fish.setFrozen(frozen);
        fish.setYRot(player.getYRot() + 90f); // face perpendicular to the player
        // Spawned only after frozen state and rotation are set.
        level.addFreshEntity(fish);
        return 1;
    }
}
