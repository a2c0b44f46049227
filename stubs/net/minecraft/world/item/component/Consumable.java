// Stand-in for Consumable component: how long eating takes and what it does.
package net.minecraft.world.item.component;

import java.util.*;

import net.minecraft.world.item.consume_effects.ConsumeEffect;

public record Consumable(float consumeSeconds, List<ConsumeEffect> onConsume) {

	public static Builder builder() { return new Builder(); }

	public static class Builder {
		private float seconds = 1.6f;
		private final List<ConsumeEffect> effects = new ArrayList<>();

		public Builder consumeSeconds(float s) {
			seconds = s;
			return this;
		}

		public Builder onConsume(ConsumeEffect effect) {
			effects.add(effect);
			return this;
		}

		public Consumable build() { return new Consumable(seconds, List.copyOf(effects)); }
	}
}
