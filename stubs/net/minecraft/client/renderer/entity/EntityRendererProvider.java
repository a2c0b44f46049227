// Stand-in for EntityRendererProvider: makes a renderer.
package net.minecraft.client.renderer.entity;

public interface EntityRendererProvider<T> {
	EntityRenderer<T, ?> create(Context c);

	class Context {}
}
