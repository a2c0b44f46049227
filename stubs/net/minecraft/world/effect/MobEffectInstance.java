// Stand-in for MobEffectInstance: an effect with duration and amplifier.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public class MobEffectInstance {

	private final Holder<MobEffect> effect;
	private int duration;
	private final int amplifier;

	public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) {
		this.effect = effect;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public Holder<MobEffect> getEffect() { return effect; }
	public int getDuration() { return duration; }
	public int getAmplifier() { return amplifier; }

	/**
	 * Only counts down; Minecraft also applies the effect and keeps infinite durations.
	 */
	public boolean tick() { return --duration > 0; }

	@Override
	public String toString() {
		return effect.value().name() + (amplifier > 0 ? " " + (amplifier + 1) : "") + " " + duration / 20 + "s";
	}
}
