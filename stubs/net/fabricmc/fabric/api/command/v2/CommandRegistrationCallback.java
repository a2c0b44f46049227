// Stand-in for Fabric's CommandRegistrationCallback.
package net.fabricmc.fabric.api.command.v2;

import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.fabric.api.event.*;
import net.minecraft.commands.*;

public interface CommandRegistrationCallback {

	Event<CommandRegistrationCallback> EVENT = EventFactory.createArrayBacked(CommandRegistrationCallback.class,
			ls -> (dispatcher, access, environment) -> {
				for (CommandRegistrationCallback l : ls) l.register(dispatcher, access, environment);
			});

	void register(CommandDispatcher<CommandSourceStack> dispatcher, CommandBuildContext registryAccess,
				  Commands.CommandSelection environment);
}
