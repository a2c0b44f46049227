/*
 * Renders leaping fish on the client with a 0.15 shadow radius; createRenderState hands out a
 * plain EntityRenderState, so no fish-specific fields reach the drawing step.
 */
package com.quaverix.client;

import com.quaverix.entity.LeapingFish;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.EntityRenderState;

/** Draws a leaping fish as its item, tumbling along its arc. */
public class LeapingFishRenderer extends EntityRenderer<LeapingFish, EntityRenderState> {

    public LeapingFishRenderer(final EntityRendererProvider.Context context) {
        super(context);
        this.shadowRadius = 0.15f;
    }

    @Override
    public EntityRenderState createRenderState() {
        return new EntityRenderState();
    }
}
