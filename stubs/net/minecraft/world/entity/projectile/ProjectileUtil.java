// Stand-in for ProjectileUtil: the nearest entity a segment passes through.
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public final class ProjectileUtil {
	private ProjectileUtil() {}

	public static EntityHitResult getEntityHitResult(Level level, Entity shooter, Vec3 from, Vec3 to, AABB box,
													 Predicate<Entity> filter, float margin) {
		EntityHitResult best = null;
		double bestDist = Double.MAX_VALUE;
		for (Entity e : level.getEntities(shooter, box, filter)) {
			Optional<Vec3> hit = e.getBoundingBox().inflate(margin).clip(from, to);
			if (hit.isPresent() && hit.get().distanceTo(from) < bestDist) {
				bestDist = hit.get().distanceTo(from);
				best = new EntityHitResult(e, hit.get());
			}
		}
		return best;
	}
}
