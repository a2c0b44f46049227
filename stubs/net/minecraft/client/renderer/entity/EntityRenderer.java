// Stand-in for Minecraft's EntityRenderer: entities are not drawn in the stand-in, so it only exists.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {

    protected float shadowRadius;

    protected EntityRenderer(EntityRendererProvider.Context context) {
    }
}
