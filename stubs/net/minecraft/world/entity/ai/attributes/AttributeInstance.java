// Stand-in for AttributeInstance: a base value and its modifiers.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

import net.minecraft.resources.Identifier;

public class AttributeInstance {

	private final double base;
	private final Map<Identifier, AttributeModifier> modifiers = new LinkedHashMap<>();

	public AttributeInstance(double base) {
		this.base = base;
	}

	public boolean hasModifier(Identifier id) { return modifiers.containsKey(id); }
	/**
	 * Overwrites a duplicate id; the real method throws.
	 */
	public void addPermanentModifier(AttributeModifier modifier) { modifiers.put(modifier.id(), modifier); }

	public double getValue() {
		double v = base;
		for (AttributeModifier m : modifiers.values()) {
			if (m.operation() == AttributeModifier.Operation.ADD_VALUE) v += m.amount();
		}
		double total = v;
		for (AttributeModifier m : modifiers.values()) {
			if (m.operation() == AttributeModifier.Operation.ADD_MULTIPLIED_BASE) total += v * m.amount();
		}
		for (AttributeModifier m : modifiers.values()) {
			if (m.operation() == AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL) total *= 1 + m.amount();
		}
		// No clamping to the attribute's range, which the real instance applies.
		return total;
	}
}
