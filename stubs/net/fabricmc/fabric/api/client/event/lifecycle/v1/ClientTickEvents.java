// Stand-in for ClientTickEvents: end of client tick.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.*;

public final class ClientTickEvents {
	public static final Event<EndTick> END_CLIENT_TICK = EventFactory.createArrayBacked(EndTick.class, ls -> mc -> {
		for (EndTick l : ls) l.onEndTick(mc);
	});

	public interface EndTick {
		void onEndTick(net.minecraft.client.Minecraft client);
	}
}
