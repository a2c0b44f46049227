// Stand-in for ParticleOptions: what a particle effect is (particles are not drawn here).
package net.minecraft.core.particles;

public interface ParticleOptions {
}
