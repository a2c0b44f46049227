/*
 * Renders the tackle merchant on the client with a 0.5 shadow radius and a plain render state. It
 * also declares the merchant's model layer: LAYER is the key and createBodyLayer builds the
 * definition registered under it.
 */
package com.quaverix.client;

import com.quaverix.QuaveRix;
import com.quaverix.entity.TackleMerchant;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.EntityRenderState;

/** The tackle merchant: a villager-sized figure on its own model layer. */
public class TackleMerchantRenderer extends EntityRenderer<TackleMerchant, EntityRenderState> {

    /**
     * BootTest looks this key up in ModelLayerRegistry to confirm that the layer was registered.
     */
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(QuaveRix.id("tackle_merchant"), "main");

    public TackleMerchantRenderer(final EntityRendererProvider.Context context) {
        super(context);
        this.shadowRadius = 0.5f;
    }

    @Override
    public EntityRenderState createRenderState() {
        return new EntityRenderState();
    }

    public static LayerDefinition createBodyLayer() {
        // The mesh has no parts; 64 and 64 are the texture width and height the layer maps onto.
        return LayerDefinition.create(new MeshDefinition(), 64, 64);
    }
}
