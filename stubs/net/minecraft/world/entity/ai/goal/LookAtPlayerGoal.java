// Stand-in for LookAtPlayerGoal: turns the mob to the nearest such entity in range.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.*;

public class LookAtPlayerGoal extends Goal {

	private final Mob mob;
	private final Class<? extends LivingEntity> type;
	private final float range;

	public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> type, float range) {
		this.mob = mob;
		this.type = type;
		this.range = range;
	}

	@Override
	public void tick() {
		// Turns every tick; Minecraft's goal starts by chance and lasts a limited time.
		mob.level().getEntitiesOfClass(type, mob.getBoundingBox().inflate(range)).stream()
				.min((a, b) -> Double.compare(a.position().distanceTo(mob.position()), b.position().distanceTo(mob.position())))
				.ifPresent(p -> mob.lookAt(p, 30, 30));
	}
}
