// Stand-in for Minecraft's MeshDefinition: a model's parts; nothing is drawn, so it holds none.
package net.minecraft.client.model.geom.builders;

public class MeshDefinition {
}
