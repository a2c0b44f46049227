// Stand-in for MeshDefinition: no parts.
package net.minecraft.client.model.geom.builders;

public class MeshDefinition {}
