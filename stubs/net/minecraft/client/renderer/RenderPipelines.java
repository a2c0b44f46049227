// Stand-in for Minecraft's RenderPipelines: names how a blit is drawn; the Java2D stand-in draws them all alike.
package net.minecraft.client.renderer;

public enum RenderPipelines {
    GUI_TEXTURED
}
