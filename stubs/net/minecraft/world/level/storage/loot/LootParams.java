// Stand-in for LootParams: where and for whom loot is rolled.
package net.minecraft.world.level.storage.loot;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public record LootParams(ServerLevel level, Vec3 origin, Entity looter, float luck) {
}
