// Stand-in for MobEffects: the vanilla effects, registered by id.
package net.minecraft.world.effect;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class MobEffects {
	private MobEffects() {}

	public static final Holder<MobEffect> REGENERATION = register("regeneration");
	public static final Holder<MobEffect> POISON = register("poison");

	static {
		// These get ids only; real MobEffects keeps a named constant for each.
		for (String name : new String[]{"luck", "strength", "speed", "haste", "fire_resistance", "night_vision",
				"water_breathing", "slow_falling", "absorption", "resistance", "health_boost", "saturation",
				"jump_boost", "glowing", "levitation", "instant_health"}) {
			register(name);
		}
	}

	private static Holder<MobEffect> register(String name) {
		MobEffect effect = Registry.register(BuiltInRegistries.MOB_EFFECT, Identifier.withDefaultNamespace(name),
				new MobEffect(name));
		return BuiltInRegistries.MOB_EFFECT.wrapAsHolder(effect);
	}
}
