// Stand-in for EntityRenderer: entities are not drawn.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.state.EntityRenderState;

public abstract class EntityRenderer<T, S extends EntityRenderState> {
	protected float shadowRadius;

	protected EntityRenderer(EntityRendererProvider.Context c) {}

	public abstract S createRenderState();
}
