// Stand-in for LivingEntity: health, attributes, effects, hands, knockback, falling.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.Holder;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {

	private final Map<Attribute, AttributeInstance> attributes = new LinkedHashMap<>();
	private final Map<Holder<MobEffect>, MobEffectInstance> effects = new LinkedHashMap<>();
	private float health;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		AttributeSupplier.Builder defaults = DefaultAttributes.get(type);
		if (defaults != null) defaults.values().forEach((a, v) -> attributes.put(a, new AttributeInstance(v)));
		attributes.putIfAbsent(Attributes.MAX_HEALTH, new AttributeInstance(20));
		health = getMaxHealth();
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
	}

	public AttributeInstance getAttribute(Attribute attribute) { return attributes.get(attribute); }
	public float getMaxHealth() { return (float) attributes.get(Attributes.MAX_HEALTH).getValue(); }
	public void setHealth(float health) { this.health = Math.max(0, Math.min(getMaxHealth(), health)); }
	public void heal(float amount) { setHealth(health + amount); }

	@Override
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		if (isRemoved() || health <= 0) return false;
		setHealth(health - amount);
		// Discards at once; the real entity dies with drops and animation.
		if (health <= 0) discard();
		return true;
	}

	/**
	 * Replaces any running instance; the real method merges with it.
	 */
	public boolean addEffect(MobEffectInstance effect, Entity source) {
		effects.put(effect.getEffect(), effect);
		return true;
	}

	public List<MobEffectInstance> getActiveEffects() { return new ArrayList<>(effects.values()); }

	public void knockback(double strength, double x, double z, DamageSource source, float damage) {
		Vec3 d = new Vec3(x, 0, z).normalize().scale(strength);
		// Always lifts by 0.4 and ignores knockback resistance, unlike the real one.
		setDeltaMovement(getDeltaMovement().x / 2 - d.x, 0.4, getDeltaMovement().z / 2 - d.z);
	}

	/**
	 * Always empty here; real entities return what they hold.
	 */
	public ItemStack getItemInHand(InteractionHand hand) { return ItemStack.EMPTY; }
	public ItemStack getMainHandItem() { return getItemInHand(InteractionHand.MAIN_HAND); }
	public ItemStack getOffhandItem() { return getItemInHand(InteractionHand.OFF_HAND); }
	public float getLuck() { return 0; }

	/** Effects count down (regeneration heals, poison hurts); the body falls and slides. */
	@Override
	public void tick() {
		super.tick();
		for (Iterator<MobEffectInstance> it = effects.values().iterator(); it.hasNext(); ) {
			MobEffectInstance e = it.next();
			// Both use a 25-tick period here; real regeneration starts at 50 and both shorten with
			// amplifier.
			if (tickCount % 25 == 0 && e.getEffect() == MobEffects.REGENERATION) heal(1);
			if (tickCount % 25 == 0 && e.getEffect() == MobEffects.POISON && health > 1 && level() instanceof ServerLevel sl) {
				hurtServer(sl, damageSources().magic(), 1);
			}
			if (!e.tick()) it.remove();
		}
		if (!noPhysics && !(this instanceof net.minecraft.world.entity.player.Player)) {
			Vec3 v = getDeltaMovement();
			boolean water = isInWater();
			setDeltaMovement(v.x * 0.8, water ? 0 : v.y - 0.08, v.z * 0.8);
			move(MoverType.SELF, getDeltaMovement());
		}
	}

	@Override
	public String toString() { return super.toString() + String.format(" health %.1f/%.1f", health, getMaxHealth()); }
}
