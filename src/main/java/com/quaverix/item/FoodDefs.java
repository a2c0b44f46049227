/*
 * Lists every food as a positional FoodDef record. Each row reads: id, nutrition, saturation,
 * returns-a-bowl, max stack, always-edible, fast-to-eat, special hook name, then effects. Effects
 * name a status effect by its upper-case constant name, with a duration in seconds, an amplifier
 * and a probability. Every row here uses probability 1. List.of makes the list immutable, so it
 * cannot be changed after class load.
 */
package com.quaverix.item;

import java.util.List;

/**
 * All food definitions.
 */
public final class FoodDefs {
	/**
	 * Holds only static data and is never instantiated.
	 */
	private FoodDefs() {
	}

	/**
	 * Most rows stack to 64, but sashimi_platter and fish_pie stack to 16 and big_one_banquet to
	 * 1. Only void_sashimi sets a special hook, the string teleport, and the others pass an empty
	 * string. For example, seafood_chowder gives 11 nutrition at 0.9 saturation, hands back a
	 * bowl, and carries REGENERATION for 8 seconds at amplifier 0. Seven rows are marked
	 * always-edible, and kelp_maki and storm_jerky are the only fast-eaten entries.
	 */
	public static final List<FoodDef> ALL = List.of(
			new FoodDef("raw_fillet", 2, 0.1F, false, 64, false, false, "", List.of()),
			new FoodDef("cooked_fillet", 6, 0.7F, false, 64, false, false, "", List.of()),
			new FoodDef("prime_fillet", 3, 0.3F, false, 64, false, false, "", List.of()),
			new FoodDef("seared_prime_fillet", 9, 1.0F, false, 64, false, false, "", List.of()),
			new FoodDef("grilled_fish", 5, 0.6F, false, 64, false, false, "", List.of()),
			new FoodDef("fish_sticks", 4, 0.6F, false, 64, false, false, "", List.of()),
			new FoodDef("fish_and_chips", 11, 0.8F, false, 64, false, false, "", List.of()),
			new FoodDef("kelp_maki", 5, 0.7F, false, 64, false, true, "", List.of()),
			new FoodDef("sashimi_platter", 10, 1.0F, false, 16, false, false, "", List.of()),
			new FoodDef("fish_taco", 8, 0.7F, false, 64, false, false, "", List.of()),
			new FoodDef("fish_burger", 10, 0.9F, false, 64, false, false, "", List.of()),
			new FoodDef("fish_stew", 9, 0.8F, true, 64, false, false, "", List.of()),
			new FoodDef("seafood_chowder", 11, 0.9F, true, 64, false, false, "",
					List.of(new FoodDef.Eff("REGENERATION", 8, 0, 1))),
			new FoodDef("fish_pie", 12, 0.8F, false, 16, false, false, "", List.of()),
			new FoodDef("golden_caviar", 2, 1.0F, false, 64, false, false, "",
					List.of(new FoodDef.Eff("LUCK", 120, 0, 1))),
			new FoodDef("caviar_toast", 7, 1.2F, false, 64, false, false, "",
					List.of(new FoodDef.Eff("LUCK", 300, 0, 1))),
			new FoodDef("piranha_skewer", 6, 0.6F, false, 64, false, false, "",
					List.of(new FoodDef.Eff("STRENGTH", 45, 0, 1))),
			new FoodDef("jellied_eel", 7, 0.7F, true, 64, false, false, "",
					List.of(new FoodDef.Eff("SPEED", 90, 1, 1), new FoodDef.Eff("HASTE", 90, 1, 1))),
			new FoodDef("magma_fry", 8, 0.8F, false, 64, false, false, "",
					List.of(new FoodDef.Eff("FIRE_RESISTANCE", 180, 0, 1))),
			new FoodDef("glowfish_soup", 8, 0.8F, true, 64, false, false, "",
					List.of(new FoodDef.Eff("NIGHT_VISION", 300, 0, 1))),
			new FoodDef("abyssal_chowder", 10, 1.0F, true, 64, false, false, "",
					List.of(new FoodDef.Eff("WATER_BREATHING", 300, 0, 1), new FoodDef.Eff("NIGHT_VISION", 300, 0, 1))),
			new FoodDef("void_sashimi", 6, 1.0F, false, 64, true, false, "teleport",
					List.of(new FoodDef.Eff("SLOW_FALLING", 30, 0, 1))),
			new FoodDef("aurora_poke_bowl", 12, 1.2F, true, 64, true, false, "",
					List.of(new FoodDef.Eff("REGENERATION", 10, 1, 1), new FoodDef.Eff("ABSORPTION", 60, 1, 1))),
			new FoodDef("golden_fish_pie", 10, 1.2F, false, 64, true, false, "",
					List.of(new FoodDef.Eff("REGENERATION", 10, 1, 1), new FoodDef.Eff("ABSORPTION", 120, 0, 1),
							new FoodDef.Eff("RESISTANCE", 60, 0, 1))),
			new FoodDef("storm_jerky", 5, 0.8F, false, 64, false, true, "",
					List.of(new FoodDef.Eff("SPEED", 60, 0, 1))),
			new FoodDef("starfin_tartare", 8, 1.4F, false, 64, true, false, "",
					List.of(new FoodDef.Eff("NIGHT_VISION", 600, 0, 1), new FoodDef.Eff("LUCK", 600, 1, 1),
							new FoodDef.Eff("GLOWING", 60, 0, 1))),
			new FoodDef("big_one_banquet", 20, 1.5F, false, 1, true, false, "",
					List.of(new FoodDef.Eff("HEALTH_BOOST", 600, 2, 1), new FoodDef.Eff("REGENERATION", 20, 1, 1),
							new FoodDef.Eff("SATURATION", 5, 0, 1), new FoodDef.Eff("STRENGTH", 300, 1, 1))),
			new FoodDef("thunder_gumbo", 11, 1.0F, true, 64, false, false, "",
					List.of(new FoodDef.Eff("SPEED", 120, 1, 1), new FoodDef.Eff("JUMP_BOOST", 120, 0, 1))),
			new FoodDef("obsidian_steak", 14, 1.4F, false, 64, true, false, "",
					List.of(new FoodDef.Eff("FIRE_RESISTANCE", 600, 0, 1), new FoodDef.Eff("RESISTANCE", 300, 1, 1))),
			new FoodDef("shulker_shark_fin_soup", 12, 1.4F, true, 64, true, false, "",
					List.of(new FoodDef.Eff("LEVITATION", 4, 0, 1), new FoodDef.Eff("SLOW_FALLING", 60, 0, 1),
							new FoodDef.Eff("RESISTANCE", 300, 1, 1)))
	);
}
