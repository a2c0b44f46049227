// Stand-in for ModelLayerRegistry: model layers.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.*;
import net.minecraft.client.model.geom.*;

public final class ModelLayerRegistry {
	static final Map<Object, TexturedLayerDefinitionProvider> MAP = new HashMap<>();

	public static void registerModelLayer(ModelLayerLocation l, TexturedLayerDefinitionProvider p) { MAP.put(l, p); }
	public static TexturedLayerDefinitionProvider get(ModelLayerLocation l) { return MAP.get(l); }

	public interface TexturedLayerDefinitionProvider {
		net.minecraft.client.model.geom.builders.LayerDefinition createModelData();
	}
}
