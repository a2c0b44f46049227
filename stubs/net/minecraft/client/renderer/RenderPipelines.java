// Stand-in for RenderPipelines: all blits alike.
package net.minecraft.client.renderer;

public enum RenderPipelines { GUI_TEXTURED }
