/*
 * Client entrypoint that wires the client side of the mod. It registers the shop menu screen, the
 * entity renderers and the merchant model layer. It hooks the catch popup into HUD rendering,
 * client ticks and the catch payload receiver. It also installs JournalItem.openScreen, so using
 * the journal item opens a fresh JournalScreen.
 */
package com.quaverix.client;

import com.quaverix.QuaveRix;
import com.quaverix.item.JournalItem;
import com.quaverix.net.CatchNotifyPayload;
import com.quaverix.registry.ModEntities;
import com.quaverix.registry.ModMenus;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.ModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;

public class QuaveRixClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        MenuScreens.register(ModMenus.SHOP, ShopScreen::new);

        EntityRendererRegistry.register(ModEntities.LEAPING_FISH, LeapingFishRenderer::new);
        // Thrown fish render at 1.25x scale and without full brightness.
        EntityRendererRegistry.register(ModEntities.THROWN_FISH,
                ctx -> new ThrownItemRenderer<>(ctx, 1.25f, false));
        // Dynamite uses the default thrown-item renderer.
        EntityRendererRegistry.register(ModEntities.DYNAMITE, ThrownItemRenderer::new);

        // The merchant's model layer is registered next to its renderer, which builds its model
        // from this layer.
        ModelLayerRegistry.registerModelLayer(TackleMerchantRenderer.LAYER, TackleMerchantRenderer::createBodyLayer);
        EntityRendererRegistry.register(ModEntities.TACKLE_MERCHANT, TackleMerchantRenderer::new);

        // Added last, so the toast draws over the other HUD elements.
        HudElementRegistry.addLast(QuaveRix.id("catch_popup"), CatchPopup::render);
        ClientTickEvents.END_CLIENT_TICK.register(client -> CatchPopup.tick());
        // Each received catch notification replaces the popup and restarts its animation.
        ClientPlayNetworking.registerGlobalReceiver(CatchNotifyPayload.TYPE, (payload, context) -> CatchPopup.show(payload));

        // Each call creates a new screen, so the journal opens with no species selected.
        JournalItem.openScreen = () -> Minecraft.getInstance().gui.setScreen(new JournalScreen());
    }
}
