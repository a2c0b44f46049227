// Stand-in for EntityRenderState: what a renderer draws an entity from; nothing here.
package net.minecraft.client.renderer.entity.state;

public class EntityRenderState {
}
