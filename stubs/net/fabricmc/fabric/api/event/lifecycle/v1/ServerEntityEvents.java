// Stand-in for Fabric's ServerEntityEvents.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public final class ServerEntityEvents {
	private ServerEntityEvents() {}

	public static final Event<Load> ENTITY_LOAD = EventFactory.createArrayBacked(Load.class, ls -> (entity, level) -> {
		for (Load l : ls) l.onLoad(entity, level);
	});

	public interface Load {
		void onLoad(Entity entity, ServerLevel level);
	}
}
