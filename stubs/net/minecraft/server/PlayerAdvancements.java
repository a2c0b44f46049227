// Stand-in for PlayerAdvancements: a player's progress; completing one is announced.
package net.minecraft.server;

import java.util.*;

import net.minecraft.advancements.*;

public class PlayerAdvancements {

	private final Map<AdvancementHolder, AdvancementProgress> progress = new HashMap<>();

	public AdvancementProgress getOrStartProgress(AdvancementHolder holder) {
		return progress.computeIfAbsent(holder, h -> new AdvancementProgress(h.criteria()));
	}

	public boolean award(AdvancementHolder holder, String criterion) {
		AdvancementProgress p = getOrStartProgress(holder);
		boolean done = p.isDone();
		if (!p.grant(criterion)) return false;
		if (!done && p.isDone()) {
			// Completion only prints here; Minecraft also hands out the advancement's rewards.
			MinecraftServer.print("[advancement] " + holder.id() + " \"" + holder.title().getString() + "\"");
		}
		return true;
	}
}
