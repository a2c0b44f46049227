// Stand-in for HudElement: drawn each frame.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

public interface HudElement {
	void render(net.minecraft.client.gui.GuiGraphicsExtractor g, net.minecraft.client.DeltaTracker d);
}
