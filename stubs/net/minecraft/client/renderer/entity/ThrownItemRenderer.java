// Stand-in for ThrownItemRenderer: not drawn.
package net.minecraft.client.renderer.entity;

public class ThrownItemRenderer<T> extends EntityRenderer<T> {
	public ThrownItemRenderer(EntityRendererProvider.Context c, float scale, boolean fullBright) { super(c); }
	public ThrownItemRenderer(EntityRendererProvider.Context c) { super(c); }
}
