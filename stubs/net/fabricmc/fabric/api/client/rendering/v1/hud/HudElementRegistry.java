// Stand-in for HudElementRegistry: HUD elements.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.*;
import net.minecraft.resources.*;

public final class HudElementRegistry {
	static final Map<Identifier, HudElement> MAP = new LinkedHashMap<>();

	public static void addLast(Identifier id, HudElement e) { MAP.put(id, e); }
	public static Map<Identifier, HudElement> elements() { return MAP; }
}
