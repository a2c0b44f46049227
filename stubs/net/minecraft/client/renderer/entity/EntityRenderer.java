// Stand-in for EntityRenderer: entities are not drawn.
package net.minecraft.client.renderer.entity;

public abstract class EntityRenderer<T> {
	protected float shadowRadius;

	protected EntityRenderer(EntityRendererProvider.Context c) {}
}
