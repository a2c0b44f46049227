// Stand-in for PathType.
package net.minecraft.world.level.pathfinder;

/**
 * Minecraft has many more path types than these three.
 */
public enum PathType { WATER, LAVA, OPEN }
