package com.quaverix.item;

import java.util.List;

/**
 * Declarative food data.
 */
public record FoodDef(
		String id,
		int nutrition,
		float saturation,
		boolean bowl,          // returns an empty bowl (stews)
		int stack,             // max stack size
		boolean alwaysEdible, // can be eaten when not hungry
		boolean fast,         // eaten faster (snackable)
		String special,       // hardcoded hook name: "", "teleport"
		List<Eff> effects
) {
	/** An effect applied with the given probability. */
	public record Eff(String effect, int seconds, int amplifier, float probability) {
	}
}
