// Stand-in for Zombie: a hostile mob with health and attack damage.
package net.minecraft.world.entity.monster;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.Level;

public class Zombie extends PathfinderMob implements Enemy {

	public static final EntityType<Zombie> TYPE = Registry.register(BuiltInRegistries.ENTITY_TYPE, Identifier.withDefaultNamespace("zombie"),
			EntityType.Builder.of(Zombie::new, MobCategory.MONSTER).sized(0.6f, 1.95f).build(null));

	static {
		// Minecraft's zombie has 35 follow range, 0.23 speed and 2 armor besides.
		DefaultAttributes.put(TYPE, createMobAttributes().add(Attributes.ATTACK_DAMAGE, 3));
	}

	public Zombie(EntityType<? extends Zombie> type, Level level) { super(type, level); }
}
