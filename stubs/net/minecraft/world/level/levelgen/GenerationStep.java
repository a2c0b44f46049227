// Stand-in for GenerationStep.
package net.minecraft.world.level.levelgen;

public final class GenerationStep {
	private GenerationStep() {}

	/**
	 * Only two of Minecraft's decoration steps are defined here.
	 */
	public enum Decoration { UNDERGROUND_ORES, VEGETAL_DECORATION }
}
