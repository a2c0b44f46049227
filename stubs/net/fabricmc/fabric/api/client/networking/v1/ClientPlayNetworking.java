// Stand-in for ClientPlayNetworking: payload receivers.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.*;
import net.minecraft.client.*;
import net.minecraft.network.protocol.common.custom.*;

public final class ClientPlayNetworking {
	static final Map<Object, PlayPayloadHandler> MAP = new HashMap<>();

	public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> t, PlayPayloadHandler<T> h) { return MAP.put(t, h) == null; }

	public static void receive(CustomPacketPayload p) {
		var h = MAP.get(p.type());
		// Runs on the caller's thread, where Fabric runs it on the client thread.
		if (h != null) h.receive(p, new Context(Minecraft.getInstance()));
	}

	public interface PlayPayloadHandler<T extends CustomPacketPayload> {
		void receive(T payload, Context context);
	}

	public record Context(Minecraft client) {}
}
