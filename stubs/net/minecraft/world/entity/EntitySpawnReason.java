// Stand-in for EntitySpawnReason.
package net.minecraft.world.entity;

public enum EntitySpawnReason { MOB_SUMMONED, COMMAND, NATURAL }
