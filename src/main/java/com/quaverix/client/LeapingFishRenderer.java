package com.quaverix.client;

import com.quaverix.entity.LeapingFish;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/** Draws a leaping fish as its item, tumbling along its arc. */
public class LeapingFishRenderer extends EntityRenderer<LeapingFish> {

    public LeapingFishRenderer(final EntityRendererProvider.Context context) {
        super(context);
        this.shadowRadius = 0.15f;
    }
}
