// Stand-in for Biome: its base temperature.
package net.minecraft.world.level.biome;

public record Biome(float baseTemperature) {

	public float getBaseTemperature() { return baseTemperature; }
}
