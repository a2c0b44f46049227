// Stand-in for ApplyStatusEffectsConsumeEffect.
package net.minecraft.world.item.consume_effects;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public record ApplyStatusEffectsConsumeEffect(List<MobEffectInstance> effects, float probability) implements ConsumeEffect {

	@Override
	public boolean apply(Level level, ItemStack stack, LivingEntity entity) {
		if (level.getRandom().nextFloat() >= probability) return false;
		effects.forEach(e -> entity.addEffect(new MobEffectInstance(e.getEffect(), e.getDuration(), e.getAmplifier()), null));
		// True after any passing roll; the game's is true only if an effect was added.
		return true;
	}
}
