// Stand-in for ThrownItemRenderer: not drawn.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.state.EntityRenderState;

public class ThrownItemRenderer<T> extends EntityRenderer<T, EntityRenderState> {
	/**
	 * Ignores scale and fullBright, which Minecraft's renderer uses.
	 */
	public ThrownItemRenderer(EntityRendererProvider.Context c, float scale, boolean fullBright) { super(c); }
	public ThrownItemRenderer(EntityRendererProvider.Context c) { super(c); }

	public EntityRenderState createRenderState() { return new EntityRenderState(); }
}
