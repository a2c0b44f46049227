// Stand-in for ItemParticleOption.
package net.minecraft.core.particles;

import net.minecraft.world.item.ItemStackTemplate;

public record ItemParticleOption(SimpleParticleType type, ItemStackTemplate item) implements ParticleOptions {
}
