// Stand-in for EntityRendererRegistry: renderers.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.world.entity.*;

public final class EntityRendererRegistry {
	static final Map<Object, EntityRendererProvider<?>> MAP = new HashMap<>();

	public static <E extends Entity> void register(EntityType<? extends E> t, EntityRendererProvider<E> p) { MAP.put(t, p); }
	public static EntityRendererProvider<?> get(EntityType<?> t) { return MAP.get(t); }
}
