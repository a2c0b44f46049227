// Stand-in for FeatureFlags.
package net.minecraft.world.flag;

public final class FeatureFlags {
	private FeatureFlags() {}

	public static final FeatureFlagSet VANILLA_SET = new FeatureFlagSet("vanilla");
}
