// Stand-in for ModelLayerLocation: a layer name.
package net.minecraft.client.model.geom;

public record ModelLayerLocation(net.minecraft.resources.Identifier model, String layer) {}
