// Stand-in for Boat.
package net.minecraft.world.entity.vehicle.boat;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class Boat extends AbstractBoat {

	public static final EntityType<Boat> TYPE = Registry.register(BuiltInRegistries.ENTITY_TYPE, Identifier.withDefaultNamespace("oak_boat"),
			EntityType.Builder.<Boat>of((t, l) -> new Boat(l), MobCategory.MISC).sized(1.375f, 0.5625f).build(null));

	/**
	 * Always oak; the game's Boat is given its type.
	 */
	public Boat(Level level) { super(TYPE, level); }
}
