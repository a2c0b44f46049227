// Stand-in for FeatureFlagSet.
package net.minecraft.world.flag;

public record FeatureFlagSet(String name) {
}
